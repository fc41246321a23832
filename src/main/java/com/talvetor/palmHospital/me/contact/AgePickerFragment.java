/*
 * Lets the user set a contact's birthday on a DatePicker while an age field follows it, then saves
 * both. newInstance fills three plain fields, and onCreate and onSaveInstanceState carry them
 * across re-creation. Once the view exists, initViews moves the picker to the stored yyyy-MM-dd
 * birthday, shows the stored age and attaches AgeDateChangedListener, which rewrites ageView on
 * each date change. submit is called from outside this class: it turns the picker date back into a
 * padded string and runs ContactUpdateTask. AgeSaveCallback then reads the age and birthday fields
 * that submit left behind.
 */
package com.talvetor.palmHospital.me.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.ContactEntity;

public class AgePickerFragment extends com.b.a.a.a.a.b.a implements View.OnClickListener {

    public String birthday;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String contactId;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String age;

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Package-private because AgeDateChangedListener writes the computed age into it.
     */
    TextView ageView;
    private View ageLayout;

    private DatePicker datePicker;

    /**
     * The values are held in plain fields, not in a fragment arguments bundle. birthday must be
     * set before the view is created; the saved state keeps all three for a fragment that the
     * system makes anew.
     */
    public static Fragment newInstance(String age, String contactId, String birthday) {
        AgePickerFragment agePickerFragment = new AgePickerFragment();
        agePickerFragment.setAge(age);
        agePickerFragment.setContactId(contactId);
        agePickerFragment.setBirthday(birthday);
        return agePickerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            age = savedInstanceState.getString("age");
            contactId = savedInstanceState.getString("contactId");
            birthday = savedInstanceState.getString("birthday");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("age", age);
        outState.putString("contactId", contactId);
        outState.putString("birthday", birthday);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_contact_update_age, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        ageLayout = getView().findViewById(R.id.ageLayout);
        ageView = (TextView) getView().findViewById(R.id.EdiAge);
        datePicker = (DatePicker) getView().findViewById(R.id.userbrithday);

        // birthday needs at least three dash-separated integers, such as "1990-05-08"; with fewer
        // parts or a null value this throws. The month part is one-based, so "05" becomes 4 for
        // the zero-based picker.
        String birthArray[] = birthday.split("-");
        int year = Integer.parseInt(birthArray[0]);
        int monthOfYear = Integer.parseInt(birthArray[1]) - 1;
        int dayOfMonth = Integer.parseInt(birthArray[2]);
        datePicker.updateDate(year, monthOfYear, dayOfMonth);

        // The age shown is the value passed in, not one computed from the date; only a later date
        // change recomputes it through the listener.
        ageView.setText(age);
        datePicker.init(Integer.parseInt(birthArray[0]), Integer.parseInt(birthArray[1]) - 1, Integer.parseInt(birthArray[2]), new AgeDateChangedListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void submit() {
        String ageContent = ageView.getText().toString();
        if (ageContent == null || ageContent.equals("")) {
            ToastUtil.show(getActivity(), "");
        } else {
            // Both age here and birthday below are stored on the fragment before the task starts,
            // since AgeSaveCallback returns these fields on success.
            age = ageContent;
            ContactEntity contact = new ContactEntity();
            contact.setAge(age);
            contact.setContactId(contactId);
            String month;
            // getMonth is zero-based, so it gets 1 added and is padded to two digits: getMonth 2
            // gives "03" and day 7 gives "07". The result below reads like "1990-03-07", the form
            // initViews parses.
            if (datePicker.getMonth() + 1 < 10) {
                month = "0" + (datePicker.getMonth() + 1);
            } else {
                month = "" + (datePicker.getMonth() + 1);
            }
            String day;
            if (datePicker.getDayOfMonth() < 10) {
                day = "0" + datePicker.getDayOfMonth();
            } else {
                day = "" + datePicker.getDayOfMonth();
            }

            String birthday = datePicker.getYear() + "-" + month + "-" + day;
            contact.setBirthday(birthday);
            this.birthday = birthday;
            ContactUpdateTask contactUpdateTask = new ContactUpdateTask(getActivity(), contact, new AgeSaveCallback(this));
            contactUpdateTask.execute();


        }
    }
}
