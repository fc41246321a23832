/*
 * Declares a report detail type that holds no fields or methods.
 */
package com.talvetor.palmHospital.me.report;

public class MyReportDetailEntity {
}
