/*
 * In onCreate this sets up RoboGuice with the server interfaces bound to their implementations,
 * and stores itself in a static instance. That instance holds app-wide state: the multi-hospital
 * flag, the sub-hospitals, the hospital detail, code and name, and the signed-in user's personal
 * info. getInstance returns null until onCreate has run. All of this state lives only in memory.
 * The session is not kept here; getSession asks the injected ServerApi for it on each call.
 */
package com.talvetor.palm.whtjhospital.application;

import android.app.Application;

import com.google.inject.AbstractModule;
import com.talvetor.server.api.HttpClient;
import com.talvetor.server.api.JsonRequestBuilder;
import com.talvetor.server.api.JsonResponseParser;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.HospitalDetailEntity;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.entity.SubHospitalEntity;
import com.talvetor.server.entity.UserData;
import com.talvetor.server.impl.HttpClientImpl;
import com.talvetor.server.impl.JsonRequestBuilderImpl;
import com.talvetor.server.impl.JsonResponseParserImpl;
import com.talvetor.server.impl.ServerApiImpl;

import java.util.ArrayList;

import roboguice.RoboGuice;

/**
 * The application: sets up injection and keeps the hospital and the signed-in user's data.
 */
public class PalmHospitalApplication extends Application {
    /**
     * This is set in onCreate, and screens reach the shared fields below through it.
     */
    private static PalmHospitalApplication instance;

    private boolean multiHospital;
    private ArrayList<SubHospitalEntity> subHospitals;
    /**
     * It starts as an empty entity, so getHospitalInfo returns non-null unless setHospitalDetail
     * is given null.
     */
    private HospitalDetailEntity hospitalDetail = new HospitalDetailEntity();
    private String hospitalCode;
    private String hospitalName;
    private PersonalInfo personalInfo;

    public static PalmHospitalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Replaces the base injector with the default module plus the bindings below, so @Inject
        // of these four interfaces yields the Impl classes.
        RoboGuice.setBaseApplicationInjector(this, RoboGuice.DEFAULT_STAGE,
                RoboGuice.newDefaultRoboModule(this), new AbstractModule() {
                    @Override
                    protected void configure() {
                        bind(ServerApi.class).to(ServerApiImpl.class);
                        bind(JsonRequestBuilder.class).to(JsonRequestBuilderImpl.class);
                        bind(JsonResponseParser.class).to(JsonResponseParserImpl.class);
                        bind(HttpClient.class).to(HttpClientImpl.class);
                    }
                });
    }

    public boolean isMultiHospital() {
        return multiHospital;
    }

    public void setMultiHospital(boolean multiHospital) {
        this.multiHospital = multiHospital;
    }

    public ArrayList<SubHospitalEntity> getSubHospitals() {
        return subHospitals;
    }

    public void setSubHospitals(ArrayList<SubHospitalEntity> subHospitals) {
        this.subHospitals = subHospitals;
    }

    /**
     * This returns the field set by setHospitalDetail.
     */
    public HospitalDetailEntity getHospitalInfo() {
        return hospitalDetail;
    }

    public void setHospitalDetail(HospitalDetailEntity hospitalDetail) {
        this.hospitalDetail = hospitalDetail;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * The personal info is loaded again once it is dropped by invalidate or was never loaded.
     */
    public boolean isPersonalInfoExpired() {
        // Only null counts as expired; no time is checked, so the info stays current until
        // invalidate runs or null is set.
        return personalInfo == null;
    }

    /**
     * The account cache is the personal info kept here.
     */
    public PalmHospitalApplication getAccountCache() {
        return this;
    }

    /**
     * This makes the next isPersonalInfoExpired return true. The session held by ServerApi is not
     * touched.
     */
    public void invalidate() {
        personalInfo = null;
    }

    /**
     * The signed-in user's session: user id, session id and token.
     */
    public UserData getSession() {
        // Looks up ServerApi from the injector on every call and returns its user data.
        return RoboGuice.getInjector(this).getInstance(ServerApi.class).getUserData();
    }

    public UserData getAccount() {
        return getSession();
    }
}
