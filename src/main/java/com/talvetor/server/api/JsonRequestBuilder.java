package com.talvetor.server.api;

import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.OrderSubmitEntity;
import com.talvetor.server.entity.PersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * buildBaseRequest and buildEmptyRequest are the only builders that declare no JSONException, so
 * callers need not handle it for those two.
 */
public interface JsonRequestBuilder {
    public JSONObject buildBaseRequest();

    public JSONObject buildPagedRequest(int size, int page) throws JSONException;

    /**
     * ts is an int here, so a long value must be narrowed before it is passed in.
     */
    public JSONObject buildNumberRequest(String orderId, int ts) throws JSONException;

    public JSONObject buildOrderRequest(OrderSubmitEntity entity) throws JSONException;

    public JSONObject buildContactRequest(ContactEntity entity) throws JSONException;

    public JSONObject buildIdRequest(String patientId) throws JSONException;

    public JSONObject buildDeleteContactRequest(ContactEntity entity) throws JSONException;

    public JSONObject buildTripleRequest(String contactId, String deviceKey, String orderId) throws JSONException;

    public JSONObject buildOrderSubmitRequest(OrderSubmitEntity entity, String premium) throws JSONException;

    public JSONObject buildKeyValueRequest(String oldValue, String newValue) throws JSONException;

    public JSONObject buildPersonalInfoRequest(PersonalInfo info, String saveValue) throws JSONException;

    public JSONObject buildContactUpdateRequest(ContactEntity entity, String userKey) throws JSONException;

    /**
     * The order here is offset then pageSize, while buildPagedRequest takes size then page. All of
     * them are int, so a wrong order still compiles.
     */
    public JSONObject buildPagedQueryRequest(String sessionId, int offset, int pageSize) throws JSONException;

    public JSONObject buildRangeRequest(int minAge, int maxAge) throws JSONException;

    public JSONObject buildCoordinateRequest(int type, int offset) throws JSONException;

    public JSONObject buildPagedStringRequest(String value, int min, int max) throws JSONException;

    public JSONObject buildCodeRequest(String type) throws JSONException;

    public JSONObject buildKeyValueTripleRequest(String orderId, String contactId, String query) throws JSONException;

    public JSONObject buildBindRequest(String deviceId, String idNo, String code) throws JSONException;

    public JSONObject buildIndexRequest(int type, int value) throws JSONException;

    public JSONObject buildSearchRequest(String date, String orderNo, String subscribeDate) throws JSONException;

    public JSONObject buildEmptyRequest();

    public JSONObject buildQueryRequest(String contactId) throws JSONException;

    public JSONObject buildPagedSearchRequest(String type, int flag, int minPrice) throws JSONException;

    public JSONObject buildPairRequest(String value, String orderNo) throws JSONException;

    /**
     * buildDetailRequest, buildNameRequest, buildLookupRequest, buildStatusRequest,
     * buildIdRequest, buildCodeRequest and buildQueryRequest each take one String. Picking the
     * wrong one compiles.
     */
    public JSONObject buildDetailRequest(String param) throws JSONException;

    public JSONObject buildNameRequest(String param) throws JSONException;

    public JSONObject buildLookupRequest(String query) throws JSONException;

    public JSONObject buildStatusRequest(String param) throws JSONException;

    public JSONObject buildPatientRecordRequest(String patientId, String hospitalId) throws JSONException;

}
