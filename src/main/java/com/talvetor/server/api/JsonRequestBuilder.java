/*
 * Declares methods that turn call arguments, either plain Strings and ints or the
 * OrderSubmitEntity, ContactEntity and PersonalInfo types, into org.json JSONObject values. Each
 * method returns a JSONObject. All except buildBaseRequest and buildEmptyRequest declare the
 * checked JSONException, so only those two can be called without a catch or throws clause.
 */
package com.talvetor.server.api;

import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.OrderSubmitEntity;
import com.talvetor.server.entity.PersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonRequestBuilder {
    /**
     * Along with buildEmptyRequest, this takes no arguments and declares no checked exception, so
     * the two signatures alone do not tell them apart.
     */
    public JSONObject buildBaseRequest();

    public JSONObject buildPagedRequest(int size, int page) throws JSONException;

    public JSONObject buildMobileTypeRequest(String mobile, int type) throws JSONException;

    public JSONObject buildOrderRequest(OrderSubmitEntity entity) throws JSONException;

    public JSONObject buildContactRequest(ContactEntity entity) throws JSONException;

    /**
     * buildIdRequest, buildCodeRequest, buildContactIdRequest, buildPresNoRequest,
     * buildAppointmentNoRequest, buildPatientIdRequest and buildOrderNoRequest all take a single
     * String, so calling the wrong one still compiles.
     */
    public JSONObject buildIdRequest(String id) throws JSONException;

    public JSONObject buildDeleteContactRequest(ContactEntity entity) throws JSONException;

    public JSONObject buildFeedbackRequest(String contact, String content, String appInfo) throws JSONException;

    public JSONObject buildOrderSubmitRequest(OrderSubmitEntity entity, String extraInfo) throws JSONException;

    /**
     * This has the same (String, String) shape as buildUsernamePasswordRequest, so the compiler
     * treats the two as interchangeable.
     */
    public JSONObject buildMobilePasswordRequest(String mobile, String password) throws JSONException;

    public JSONObject buildPersonalInfoRequest(PersonalInfo info, String checkCode) throws JSONException;

    /**
     * Like buildOrderSubmitRequest, this adds an extraInfo String to the entity, while
     * buildContactRequest and buildDeleteContactRequest take the same ContactEntity without it.
     */
    public JSONObject buildContactUpdateRequest(ContactEntity entity, String extraInfo) throws JSONException;

    /**
     * The order here is pageNo then pageSize, while buildPagedRequest takes size then page. All of
     * them are int, so a wrong order still compiles.
     */
    public JSONObject buildPagedQueryRequest(String type, int pageNo, int pageSize) throws JSONException;

    /**
     * Start comes before size here, the reverse of the size-first order in buildPagedRequest.
     */
    public JSONObject buildRangeRequest(int start, int size) throws JSONException;

    /**
     * Both parameters are int, so passing state first and pageSize second compiles unnoticed.
     */
    public JSONObject buildPageSizeStateRequest(int pageSize, int state) throws JSONException;

    public JSONObject buildPagedStringRequest(String code, int level, int pageNo) throws JSONException;

    public JSONObject buildCodeRequest(String code) throws JSONException;

    public JSONObject buildCommentRequest(String orderNo, String score, String comment) throws JSONException;

    public JSONObject buildBindRequest(String patientId, String idCard, String contactNo) throws JSONException;

    public JSONObject buildIndexRequest(int type, int index) throws JSONException;

    public JSONObject buildCancelAppointmentRequest(String cardNo, String label, String name) throws JSONException;

    public JSONObject buildEmptyRequest();

    public JSONObject buildContactIdRequest(String contactId) throws JSONException;

    public JSONObject buildPagedSearchRequest(String id, int start, int size) throws JSONException;

    public JSONObject buildUsernamePasswordRequest(String username, String password) throws JSONException;

    public JSONObject buildPresNoRequest(String presNo) throws JSONException;

    public JSONObject buildAppointmentNoRequest(String appointmentNo) throws JSONException;

    public JSONObject buildPatientIdRequest(String patientId) throws JSONException;

    public JSONObject buildOrderNoRequest(String orderNo) throws JSONException;

    public JSONObject buildPatientRecordRequest(String patientId, String hospitalId) throws JSONException;

}
