/*
 * Plain holder of an expert's image, name, title, department, intro and hospital name.
 */
package com.talvetor.server.entity;

/**
 * A department's lead expert.
 */
public class DoctorDeptId {
    /**
     * Stored as a raw string, the same way avatarUrl is in the other doctor types.
     */
    private String imageUrl;
    private String name;
    /**
     * A single title, whereas DoctorBriefEntity and DoctorDetailEntity each split it into academic
     * and technical titles.
     */
    private String title;
    private String deptName;
    /**
     * Free text that is not trimmed or length-limited here.
     */
    private String intro;
    private String hospitalName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
