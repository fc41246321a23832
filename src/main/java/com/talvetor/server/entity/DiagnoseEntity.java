/*
 * Public uuid with a mutable selected flag that defaults to false.
 */
package com.talvetor.server.entity;

public class DiagnoseEntity {
    public String uuid;
    public boolean selected;
}
