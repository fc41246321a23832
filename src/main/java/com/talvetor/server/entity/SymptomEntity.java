/*
 * One public field, which the response parser fills from each element's "uuid" key.
 */
package com.talvetor.server.entity;

public class SymptomEntity {
    public String uuid;
}
