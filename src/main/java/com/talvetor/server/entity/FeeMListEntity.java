/*
 * One class fills two row shapes, so each instance uses only some of its fields.
 */
package com.talvetor.server.entity;

/**
 * An outpatient visit, or one fee item of a visit.
 */
public class FeeMListEntity {
    /**
     * For the visit rows, the name, department and date are likely filled, while fee-item rows
     * rely on itemName and amount.
     */
    private String name;
    private String deptName;
    /**
     * The date and time stay a single unparsed string.
     */
    private String dateTime;
    /**
     * The department and record ids let a visit row point to its details.
     */
    private String deptId;
    private String recordId;
    private String itemName;
    /**
     * Kept as text, so no arithmetic or rounding is done here.
     */
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
