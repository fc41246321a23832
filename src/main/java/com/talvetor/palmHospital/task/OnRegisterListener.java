package com.talvetor.palmHospital.task;

/**
 * Told by RegisterTask once the account is registered and its personal info is kept.
 */
public interface OnRegisterListener {
    void onRegistered();
}
