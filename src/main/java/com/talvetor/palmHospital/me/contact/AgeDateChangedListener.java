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
     * i is the year, i1 the zero-based month and i2 the day; Calendar.MONTH is zero-based too. Age
     * counts full years, and a birthday falling today counts. For example, 30 years apart,
     * birthday on the 20th of the current month, today the 10th, gives 29.
     */
    @Override
    public void onDateChanged(DatePicker datePickerd, int i, int i1, int i2) {
        GregorianCalendar gc = new GregorianCalendar();
        int yearNow = gc.get(Calendar.YEAR);
        int monthNow = gc.get(Calendar.MONTH);
        int dayNow = gc.get(Calendar.DATE);
        int age;
        if (monthNow == i1) {
            if (dayNow >= i2) {
                age = yearNow - i;
            } else {
                age = yearNow - i - 1;
            }
        } else if (monthNow > i1) {
            age = yearNow - i;
        } else {
            age = yearNow - i - 1;
        }
        fragment.ageView.setText(new StringBuilder(String.valueOf(age)).toString());
    }
}
