/*
 * A bare holder with a single public id field.
 */
package com.talvetor.server.entity;

public class AdviceEntity {
    public String id;
}
