package com.talvetor.palmHospital.me.contact;

import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

class AgeDateChangedListener implements DatePicker.OnDateChangedListener {
    final AgePickerFragment fragment;
    AgeDateChangedListener(AgePickerFragment agePickerFragment) {
        this.fragment = agePickerFragment;
    }

    /**
     * monthOfYear is zero-based, and so is Calendar.MONTH. Age
     * counts full years, and a birthday falling today counts. For example, 30 years apart,
     * birthday on the 20th of the current month, today the 10th, gives 29.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        GregorianCalendar gc = new GregorianCalendar();
        int yearNow = gc.get(Calendar.YEAR);
        int monthNow = gc.get(Calendar.MONTH);
        int dayNow = gc.get(Calendar.DATE);
        int age;
        if (monthNow == monthOfYear) {
            if (dayNow >= dayOfMonth) {
                age = yearNow - year;
            } else {
                age = yearNow - year - 1;
            }
        } else if (monthNow > monthOfYear) {
            age = yearNow - year;
        } else {
            age = yearNow - year - 1;
        }
        fragment.ageView.setText(String.valueOf(age));
    }
}
