/*
 * Turns a confirmed name change into a save: when a dialog button with this listener is clicked,
 * it hands the activity a PersonalInfo that carries only the kept name.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

import com.talvetor.server.entity.PersonalInfo;

/**
 * Confirms the name change and saves the new name.
 */
class ConfirmNameChangeListener implements DialogInterface.OnClickListener {

    final UpdatePersonalInfoActivity activity;
    private final String name;

    ConfirmNameChangeListener(UpdatePersonalInfoActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the name is set, so the rest of the PersonalInfo stays at its defaults. The clicked
        // button index is not checked, so any button given this listener saves.
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.setName(name);
        activity.savePersonalInfo(personalInfo);
    }

}
