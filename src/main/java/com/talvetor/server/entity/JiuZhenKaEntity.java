/*
 * A serializable clinic-card record with id, number, type, patient id and name.
 */
package com.talvetor.server.entity;

import java.io.Serializable;

/**
 * A clinic card (就诊卡) of a contact.
 */
public class JiuZhenKaEntity implements Serializable {
    private String id;
    /**
     * The card number and type are plain strings with no format checks.
     */
    private String cardNo;
    private String cardType;
    /**
     * Links the card to a patient by id only.
     */
    private String patientId;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
