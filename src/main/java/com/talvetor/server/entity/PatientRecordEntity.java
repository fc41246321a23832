/*
 * Pairs a patient id with a hospital id as two public, mutable string fields.
 */
package com.talvetor.server.entity;

public class PatientRecordEntity {
    public String patientId;
    public String hospitalId;
}
