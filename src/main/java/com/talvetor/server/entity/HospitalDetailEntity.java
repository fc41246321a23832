/*
 * Holds just a hospital name.
 */
package com.talvetor.server.entity;

public class HospitalDetailEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
