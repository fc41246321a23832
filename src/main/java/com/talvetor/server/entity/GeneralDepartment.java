/*
 * Names a group of departments.
 */
package com.talvetor.server.entity;

import java.util.List;

public class GeneralDepartment {
    private String name;
    /**
     * The list is stored and returned as the same reference, and it may be null.
     */
    private List<Department> departments;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }
}
