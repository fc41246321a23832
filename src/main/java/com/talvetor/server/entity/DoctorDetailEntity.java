/*
 * Full profile fields of one doctor, a superset of DoctorBriefEntity's strings apart from the
 * schedule status.
 */
package com.talvetor.server.entity;

public class DoctorDetailEntity {
    private String id;
    private String name;
    /**
     * Two separate title strings, mirroring DoctorBriefEntity.
     */
    private String academicTitle;
    private String techTitle;
    private String deptName;
    private String hospitalName;
    private String avatarUrl;
    /**
     * The intro and specialty are separate free-text fields.
     */
    private String intro;
    /**
     * This field has no counterpart in DoctorBriefEntity.
     */
    private String specialty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcademicTitle() {
        return academicTitle;
    }

    public void setAcademicTitle(String academicTitle) {
        this.academicTitle = academicTitle;
    }

    public String getTechTitle() {
        return techTitle;
    }

    public void setTechTitle(String techTitle) {
        this.techTitle = techTitle;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }
}
