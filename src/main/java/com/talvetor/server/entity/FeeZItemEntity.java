/*
 * The name and three money amounts of one inpatient fee item.
 */
package com.talvetor.server.entity;

/**
 * A fee item of an inpatient stay.
 */
public class FeeZItemEntity {
    private String name;
    /**
     * The total, self-paid and insurance amounts are strings, and nothing checks that self plus
     * insurance equals the sum.
     */
    private String sumMoney;
    private String selfMoney;
    private String insuranceMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getSelfMoney() {
        return selfMoney;
    }

    public void setSelfMoney(String selfMoney) {
        this.selfMoney = selfMoney;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }
}
