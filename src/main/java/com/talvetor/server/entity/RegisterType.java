package com.talvetor.server.entity;

/**
 * How the account was registered.
 */
public enum RegisterType {
    PHONE, ACCOUNT
}
