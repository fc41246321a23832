/*
 * A bare holder with a single public reportId.
 */
package com.talvetor.server.entity;

public class ReportEntity {
    public String reportId;
}
