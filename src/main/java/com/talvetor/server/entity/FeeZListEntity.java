/*
 * The name, the date span and a times count for one inpatient stay.
 */
package com.talvetor.server.entity;

/**
 * An inpatient stay.
 */
public class FeeZListEntity {
    private String name;
    /**
     * Dates are stored as unparsed strings.
     */
    private String startDate;
    private String endDate;
    /**
     * Kept as a string even though it is a count.
     */
    private String inpatientTimes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInpatientTimes() {
        return inpatientTimes;
    }

    public void setInpatientTimes(String inpatientTimes) {
        this.inpatientTimes = inpatientTimes;
    }
}
