/*
 * Mutable search criteria: paging numbers, text filters, and three int filters that use -1 to mean
 * unset.
 */
package com.talvetor.server.entity;

/**
 * Doctor search parameters. area, contract and haoyuan are left out of the request while negative.
 */
public class DoctorSearchParamEntity {
    /**
     * Defaults to 0, and its values are not interpreted here.
     */
    private int searchType;
    /**
     * Both paging numbers default to 0, so a caller has to set them before use.
     */
    private int pageNo;
    private int pageSize;
    /**
     * The string filters default to null, and nothing here turns empty strings into null.
     */
    private String keyword;
    private String doctor;
    private String hospital;
    private String department;
    /**
     * -1 marks the filter as unset. Any value of 0 or above is kept as an active filter, so
     * setting it back to -1 clears it again.
     */
    private int area = -1;
    private int contract = -1;
    private int haoyuan = -1;
    /**
     * A string filter with no sentinel of its own, unlike the three ints above.
     */
    private String committee;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getContract() {
        return contract;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    public int getHaoyuan() {
        return haoyuan;
    }

    public void setHaoyuan(int haoyuan) {
        this.haoyuan = haoyuan;
    }

    public String getCommittee() {
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }
}
