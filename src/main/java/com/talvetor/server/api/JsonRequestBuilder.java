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

    public JSONObject buildTripleRequest(String contact, String content, String appInfo) throws JSONException;

    public JSONObject buildOrderSubmitRequest(OrderSubmitEntity entity, String premium) throws JSONException;

    public JSONObject buildKeyValueRequest(String oldValue, String newValue) throws JSONException;

    public JSONObject buildPersonalInfoRequest(PersonalInfo info, String saveValue) throws JSONException;

    public JSONObject buildContactUpdateRequest(ContactEntity entity, String userKey) throws JSONException;

    /**
     * The order here is offset then pageSize, while buildPagedRequest takes size then page. All of
     * them are int, so a wrong order still compiles.
     */
    public JSONObject buildPagedQueryRequest(String sessionId, int offset, int pageSize) throws JSONException;

    public JSONObject buildRangeRequest(int start, int size) throws JSONException;

    public JSONObject buildCoordinateRequest(int pageSize, int state) throws JSONException;

    public JSONObject buildPagedStringRequest(String code, int level, int pageNo) throws JSONException;

    public JSONObject buildCodeRequest(String type) throws JSONException;

    public JSONObject buildKeyValueTripleRequest(String orderNo, String score, String comment) throws JSONException;

    public JSONObject buildBindRequest(String patientId, String idCard, String contactNo) throws JSONException;

    public JSONObject buildIndexRequest(int type, int value) throws JSONException;

    public JSONObject buildSearchRequest(String cardNo, String label, String name) throws JSONException;

    public JSONObject buildEmptyRequest();

    public JSONObject buildQueryRequest(String contactId) throws JSONException;

    public JSONObject buildPagedSearchRequest(String id, int start, int size) throws JSONException;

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
