/*
 * Keeps the clear button of UpdatePersonalInfoActivity in step with its text field. It does this
 * by changing the button's visibility after every edit.
 */
package com.talvetor.palmHospital.me.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of UpdatePersonalInfoActivity while the field holds text.
 */
class ContentTextWatcher implements TextWatcher {

    final UpdatePersonalInfoActivity activity;

    ContentTextWatcher(UpdatePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is read after the edit is applied. Clearing to "" hides the button (GONE, so
        // it takes no space), and typing "a" shows it again.
        activity.deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

}
