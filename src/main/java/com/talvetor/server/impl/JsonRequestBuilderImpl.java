/*
 * Builds request bodies as new JSONObjects. Most methods put their arguments under fixed keys,
 * while the entity-based ones copy the entity's declared instance fields by reflection, and some
 * of those then add one extra key. No state is kept, so every call returns a fresh object that the
 * caller may change freely. A value passed as null makes JSONObject.put remove its key, so that
 * key is absent from the body.
 */
package com.talvetor.server.impl;

import com.talvetor.server.api.JsonRequestBuilder;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.OrderSubmitEntity;
import com.talvetor.server.entity.PersonalInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies of the requests, keyed as ServerApiImpl's callers name the values. An
 * entity is sent as its fields by name (null ones left out, enums by name).
 */
public class JsonRequestBuilderImpl implements JsonRequestBuilder {

    /**
     * Only fields declared on the entity's own class are read, so inherited fields are not sent;
     * keys are the Java field names, e.g. a field contactId holding "7" becomes {"contactId":"7"}.
     */
    private static JSONObject toJson(Object entity) throws JSONException {
        JSONObject json = new JSONObject();
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Lets private fields be read; without it field.get throws IllegalAccessException
                // for them.
                field.setAccessible(true);
                try {
                    Object value = field.get(entity);
                    // Other values are stored as they are, so numbers and booleans serialize
                    // unquoted.
                    json.put(field.getName(), value instanceof Enum ? ((Enum<?>) value).name() : value);
                } catch (IllegalAccessException e) {
                    // A reflection failure is rethrown as JSONException, the only checked
                    // exception these builders declare.
                    throw new JSONException(e.toString());
                }
            }
        }
        return json;
    }

    @Override
    public JSONObject buildBaseRequest() {
        // Returns an empty object, sent as {}; buildEmptyRequest gives the same.
        return new JSONObject();
    }

    @Override
    public JSONObject buildPagedRequest(int size, int page) throws JSONException {
        // Arguments come as (size, page): (20, 1) gives {"pageSize":20,"pageNo":1}, while
        // buildPagedQueryRequest takes pageNo before pageSize.
        return new JSONObject().put("pageSize", size).put("pageNo", page);
    }

    @Override
    public JSONObject buildMobileTypeRequest(String mobile, int type) throws JSONException {
        return new JSONObject().put("mobile", mobile).put("type", type);
    }

    @Override
    public JSONObject buildOrderRequest(OrderSubmitEntity entity) throws JSONException {
        return toJson(entity);
    }

    @Override
    public JSONObject buildContactRequest(ContactEntity entity) throws JSONException {
        return toJson(entity);
    }

    @Override
    public JSONObject buildIdRequest(String id) throws JSONException {
        return new JSONObject().put("id", id);
    }

    @Override
    public JSONObject buildDeleteContactRequest(ContactEntity entity) throws JSONException {
        // Sends only the contact's id under "contactId", not the entity's other fields.
        return buildContactIdRequest(entity.getContactId());
    }

    @Override
    public JSONObject buildFeedbackRequest(String contact, String content, String appInfo) throws JSONException {
        return new JSONObject().put("contact", contact).put("content", content).put("appInfo", appInfo);
    }

    @Override
    public JSONObject buildOrderSubmitRequest(OrderSubmitEntity entity, String extraInfo) throws JSONException {
        // The extra key is put after the entity fields, so a field also named extraInfo is
        // overwritten, and a null extraInfo removes the key.
        return toJson(entity).put("extraInfo", extraInfo);
    }

    @Override
    public JSONObject buildMobilePasswordRequest(String mobile, String password) throws JSONException {
        return new JSONObject().put("mobile", mobile).put("password", password);
    }

    @Override
    public JSONObject buildPersonalInfoRequest(PersonalInfo info, String checkCode) throws JSONException {
        // checkCode goes in after the PersonalInfo fields and replaces any field of that name.
        return toJson(info).put("checkCode", checkCode);
    }

    @Override
    public JSONObject buildContactUpdateRequest(ContactEntity entity, String extraInfo) throws JSONException {
        // Same shape as buildOrderSubmitRequest: all contact fields plus "extraInfo".
        return toJson(entity).put("extraInfo", extraInfo);
    }

    @Override
    public JSONObject buildPagedQueryRequest(String type, int pageNo, int pageSize) throws JSONException {
        // Arguments come as (type, pageNo, pageSize): ("a", 2, 10) gives
        // {"type":"a","pageNo":2,"pageSize":10}.
        return new JSONObject().put("type", type).put("pageNo", pageNo).put("pageSize", pageSize);
    }

    @Override
    public JSONObject buildRangeRequest(int start, int size) throws JSONException {
        // Uses "start" and "size" rather than the page keys, e.g. (40, 20) gives
        // {"start":40,"size":20}.
        return new JSONObject().put("start", start).put("size", size);
    }

    @Override
    public JSONObject buildPageSizeStateRequest(int pageSize, int state) throws JSONException {
        return new JSONObject().put("pageSize", pageSize).put("state", state);
    }

    @Override
    public JSONObject buildPagedStringRequest(String code, int level, int pageNo) throws JSONException {
        // code is sent as a string and level and pageNo as numbers, e.g. ("A1", 2, 1) gives
        // {"code":"A1","level":2,"pageNo":1}.
        return new JSONObject().put("code", code).put("level", level).put("pageNo", pageNo);
    }

    @Override
    public JSONObject buildCodeRequest(String code) throws JSONException {
        return new JSONObject().put("code", code);
    }

    @Override
    public JSONObject buildCommentRequest(String orderNo, String score, String comment) throws JSONException {
        // score is a String, so it is sent quoted, e.g. "5" rather than 5.
        return new JSONObject().put("orderNo", orderNo).put("score", score).put("comment", comment);
    }

    @Override
    public JSONObject buildBindRequest(String patientId, String idCard, String contactNo) throws JSONException {
        return new JSONObject().put("patientId", patientId).put("idCard", idCard).put("contactNo", contactNo);
    }

    @Override
    public JSONObject buildIndexRequest(int type, int index) throws JSONException {
        return new JSONObject().put("type", type).put("index", index);
    }

    @Override
    public JSONObject buildCancelAppointmentRequest(String cardNo, String label, String name) throws JSONException {
        return new JSONObject().put("cardNo", cardNo).put("label", label).put("name", name);
    }

    @Override
    public JSONObject buildEmptyRequest() {
        return new JSONObject();
    }

    @Override
    public JSONObject buildContactIdRequest(String contactId) throws JSONException {
        return new JSONObject().put("contactId", contactId);
    }

    @Override
    public JSONObject buildPagedSearchRequest(String id, int start, int size) throws JSONException {
        // Same start and size keys as buildRangeRequest, plus the id.
        return new JSONObject().put("id", id).put("start", start).put("size", size);
    }

    @Override
    public JSONObject buildUsernamePasswordRequest(String username, String password) throws JSONException {
        return new JSONObject().put("username", username).put("password", password);
    }

    @Override
    public JSONObject buildPresNoRequest(String presNo) throws JSONException {
        return new JSONObject().put("presNo", presNo);
    }

    @Override
    public JSONObject buildAppointmentNoRequest(String appointmentNo) throws JSONException {
        return new JSONObject().put("appointmentNo", appointmentNo);
    }

    @Override
    public JSONObject buildPatientIdRequest(String patientId) throws JSONException {
        return new JSONObject().put("patientId", patientId);
    }

    @Override
    public JSONObject buildOrderNoRequest(String orderNo) throws JSONException {
        return new JSONObject().put("orderNo", orderNo);
    }

    @Override
    public JSONObject buildPatientRecordRequest(String patientId, String hospitalId) throws JSONException {
        return new JSONObject().put("patientId", patientId).put("hospitalId", hospitalId);
    }
}
