package com.talvetor.palm.wuhantongji.dao;

/**
 * A pushed message as stored: its text, read state (1 unread, 2 read) and insert time in ms.
 */
public class MessageEntity {
    private Long id;
    private String message;
    private Integer readState;
    private Long insertTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getReadState() {
        return readState;
    }

    public void setReadState(Integer readState) {
        this.readState = readState;
    }

    public Long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Long insertTime) {
        this.insertTime = insertTime;
    }
}
