/*
 * Lets the user pick a contact's gender and save it. A tap on either row swaps which tick icon
 * shows and sets gender. submit turns gender into a Gender value and sends it with patientId
 * through ContactUpdateTask, and GenderUpdateListener handles the result. submit reads only these
 * two fields, so it does not need the view.
 */
package com.talvetor.palmHospital.me.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.Gender;

/**
 * gender is 1 for male; any other value, normally 2, means female. It defaults to 1 until
 * newInstance or setGender changes it. gender and patientId are kept in the saved state, so a
 * fragment that the system makes anew takes them back in onCreate.
 */
public class GenderEditFragment extends com.b.a.a.a.a.b.a implements View.OnClickListener {

    /**
     * GenderUpdateListener reads this after a save to choose the result code.
     */
    public int gender;
    /**
     * Sent with the gender as the contact's patient id.
     */
    public String patientId;

    //UI
    private View maleLayout;
    private View femaleLayout;
    private ImageView maleIcon;
    private ImageView femaleIcon;

    public GenderEditFragment(){
        gender = 1;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public static Fragment newInstance(int gender, String patientId){
        GenderEditFragment fragment = new GenderEditFragment();
        fragment.setGender(gender);
        fragment.setPatientId(patientId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            gender = savedInstanceState.getInt("gender");
            patientId = savedInstanceState.getString("patientId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gender", gender);
        outState.putString("patientId", patientId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_contact_update_sex, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Only the matching tick is made visible; the other keeps the visibility the layout gives
        // it. Any value but 1, for example 2 or 0, shows the female tick.
        if(gender == 1){
            maleIcon.setVisibility(View.VISIBLE);
        }else{
            femaleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This must run after the view exists, because it finds children through getView(). It also
     * makes this fragment the click handler for both rows.
     */
    private void initViews(){
        maleLayout = getView().findViewById(R.id.manLayout);
        femaleLayout = getView().findViewById(R.id.womenLayout);
        maleIcon = (ImageView)getView().findViewById(R.id.icon_de_1);
        femaleIcon = (ImageView)getView().findViewById(R.id.icon_de_2);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.manLayout:{
                // Hiding the other tick first leaves exactly one tick shown after a tap.
                femaleIcon.setVisibility(View.GONE);
                maleIcon.setVisibility(View.VISIBLE);
                gender = 1;
                break;
            }
            case R.id.womenLayout:{
                maleIcon.setVisibility(View.GONE);
                femaleIcon.setVisibility(View.VISIBLE);
                // Female is stored as 2, the value GenderUpdateListener checks for.
                gender = 2;
                break;
            }
        }
    }

    public void submit() {
        // Only gender and patientId are set on the new entity.
        ContactEntity personalContact = new ContactEntity();
        // gender 1 maps to MALE. Every other value, for example 2 or 0, maps to FEMALE.
        Gender gen = Gender.MALE;
        if (gender == 1) {
            gen = Gender.MALE;
        } else {
            gen = Gender.FEMALE;
        }
        personalContact.setGender(gen);
        personalContact.setPatientId(patientId);
        new ContactUpdateTask(getActivity(), personalContact,
                new GenderUpdateListener(this)).execute();
    }

}
