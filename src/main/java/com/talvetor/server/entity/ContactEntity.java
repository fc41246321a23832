/*
 * A serializable contact record with plain accessors, a default flag and a completeness check.
 */
package com.talvetor.server.entity;

import java.io.Serializable;

/**
 * A contact (就诊人) of the account. Its id is set and read as id, contactId or patientId.
 */
public class ContactEntity implements Serializable {
    /**
     * Backs getId, getContactId, setId, setContactId and setPatientId. The value from whichever
     * setter ran last wins.
     */
    private String id;
    private String name;
    private String cardNo;
    private String phone;
    /**
     * Age and birthday are separate strings, and nothing here keeps them consistent with each
     * other.
     */
    private String age;
    private String birthday;
    private Gender gender;
    /**
     * Stored as a raw int. There is no getter for it, only the isDefault test below.
     */
    private int defaultFlag;
    private boolean editable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactId() {
        return id;
    }

    public void setContactId(String contactId) {
        this.id = contactId;
    }

    public void setPatientId(String patientId) {
        this.id = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * 1 makes the contact the account's default one.
     */
    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * Only the exact value 1 counts, so 0, 2 or -1 all give false.
     */
    public boolean isDefault() {
        return defaultFlag == 1;
    }

    /**
     * This class has no setter for editable, so a new instance holds false.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Complete once name, ID card number, sex and phone are all given.
     */
    public boolean isInfoComplete() {
        // An empty string fails the same way null does. Age and birthday are not checked. For
        // example, name "A", cardNo "1", phone "2" with a null gender gives false.
        return name != null && name.length() > 0 && cardNo != null && cardNo.length() > 0
                && gender != null && phone != null && phone.length() > 0;
    }
}
