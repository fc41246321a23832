/*
 * A serializable user profile in which several fields are read-only from outside.
 */
package com.talvetor.server.entity;

import java.io.Serializable;

/**
 * The signed-in user's personal info. The mobile is also read as the phone, and the ID card
 * number as the card number.
 */
public class PersonalInfo implements Serializable {
    private String name;
    /**
     * The name and mobile tips have getters but no setters.
     */
    private String nameTip;
    private String mobileTip;
    /**
     * Backs both getMobile/setMobile and getPhone/setPhone.
     */
    private String mobile;
    /**
     * Backs getCardNo/setCardNo and getIdCard/setIdCard alike.
     */
    private String cardNo;
    private String userId;
    private String userName;
    private String userTime;
    private String personId;
    private String patientId;
    /**
     * Raw code that Gender.fromValue can map. 0, which is the default, maps to null there.
     */
    private int gender;
    /**
     * The verify state and phone lock flag are read-only ints with no meaning assigned here.
     */
    private int verifyState;
    private int phoneLockFlag;
    /**
     * Read-only here, and null unless filled by other means.
     */
    private RegisterType registerType;
    /**
     * Has no setter, so it reads false on a new instance.
     */
    private boolean realNameVerified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTip() {
        return nameTip;
    }

    public String getMobileTip() {
        return mobileTip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return mobile;
    }

    public void setPhone(String phone) {
        this.mobile = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIdCard() {
        return cardNo;
    }

    public void setIdCard(String idCard) {
        this.cardNo = idCard;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTime() {
        return userTime;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPatientId() {
        return patientId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public int getPhoneLockFlag() {
        return phoneLockFlag;
    }

    public RegisterType getRegisterType() {
        return registerType;
    }

    public boolean isRealNameVerified() {
        return realNameVerified;
    }
}
