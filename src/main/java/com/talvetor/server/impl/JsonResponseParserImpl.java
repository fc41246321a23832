/*
 * Turns reply objects into typed results in three layers. data checks the flag and unwraps the
 * payload. object, list and page then expect that payload to be a single value, an array or a page
 * object. value converts each JSON value recursively by the Java type it has to fill, down through
 * entity fields and list elements. The public methods only pair a reply with a target class, and
 * those whose reply carries nothing needed just run the flag check. Reflection problems surface as
 * JSONException, while a payload of the wrong JSON shape fails its cast with ClassCastException.
 */
package com.talvetor.server.impl;

import com.talvetor.palmHospital.me.report.MyReportDetailEntity;
import com.talvetor.palmHospital.me.report.MyReportListEntity;
import com.talvetor.server.api.JsonResponseParser;
import com.talvetor.server.entity.AdviceEntity;
import com.talvetor.server.entity.AppointmentOrder;
import com.talvetor.server.entity.CardInfo;
import com.talvetor.server.entity.CareItemEntity;
import com.talvetor.server.entity.ClinicalRecordEntity;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.DepartmentDetailEntity;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.entity.DiagnoseEntity;
import com.talvetor.server.entity.DoctorBriefEntity;
import com.talvetor.server.entity.DoctorDeptId;
import com.talvetor.server.entity.DoctorDetailEntity;
import com.talvetor.server.entity.FeeMListEntity;
import com.talvetor.server.entity.FeeZItemEntity;
import com.talvetor.server.entity.FeeZListEntity;
import com.talvetor.server.entity.GeneralDepartment;
import com.talvetor.server.entity.HospitalDetailEntity;
import com.talvetor.server.entity.JiuZhenKaEntity;
import com.talvetor.server.entity.OrderInfo;
import com.talvetor.server.entity.OrganEntity;
import com.talvetor.server.entity.PagedList;
import com.talvetor.server.entity.PagedResult;
import com.talvetor.server.entity.PatientRecordEntity;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.entity.PrescriptionInfoEntity;
import com.talvetor.server.entity.PrescriptionRecordEntity;
import com.talvetor.server.entity.ReportDetailInfoEntity;
import com.talvetor.server.entity.ReportInfoEntity;
import com.talvetor.server.entity.ShiftTable;
import com.talvetor.server.entity.SubHospitalEntity;
import com.talvetor.server.entity.SubmitOrderResult;
import com.talvetor.server.entity.SurveyEntity;
import com.talvetor.server.entity.SymptomEntity;
import com.talvetor.server.entity.VersionInfo;
import com.talvetor.server.exception.OperationFailedException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's replies: {"flag":0,"data":...} on success, {"flag":1,"msg":...} on failure,
 * which is thrown as OperationFailedException with the server's message. Entities are filled field
 * by field from the JSON keys of the same names; pages are {"totalPages","totalCount","items"}.
 */
public class JsonResponseParserImpl implements JsonResponseParser {

    /**
     * Any flag other than 0, such as 1 or -1, is a failure; a flag that is missing or cannot be
     * read as an int throws JSONException instead. optString gives "" when msg is absent, so the
     * exception message may be empty.
     */
    private static Object data(JSONObject json) throws OperationFailedException, JSONException {
        if (json.getInt("flag") != 0) {
            throw new OperationFailedException(json.optString("msg"));
        }
        // opt returns null for a missing data key, so a success reply without data is not an error
        // here.
        return json.opt("data");
    }

    private static <T> T object(JSONObject json, Class<T> type) throws OperationFailedException, JSONException {
        // A null payload comes back as null, since value returns null for it and cast accepts
        // null.
        return type.cast(value(data(json), type));
    }

    private static <T> List<T> list(JSONObject json, Class<T> type) throws OperationFailedException, JSONException {
        // The payload must be a JSON array; an object payload fails this cast.
        return listOf((JSONArray) data(json), type);
    }

    private static <T> PagedResult<T> page(JSONObject json, Class<T> type) throws OperationFailedException, JSONException {
        JSONObject data = (JSONObject) data(json);
        PagedResult<T> page = new PagedResult<T>();
        // Missing totals read as 0 through optInt, but "items" is required: getJSONArray throws
        // JSONException when it is absent or not an array.
        page.setTotalPages(data.optInt("totalPages"));
        page.setTotalCount(data.optInt("totalCount"));
        page.setItems(listOf(data.getJSONArray("items"), type));
        return page;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> listOf(JSONArray array, Type type) throws JSONException {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            // A JSON null element becomes a null entry, so the list keeps the array's length and
            // order.
            list.add((T) value(array.get(i), type));
        }
        return list;
    }

    /**
     * Converts a JSON value to the given type: String, int, long, boolean, an enum by name, a List
     * of them, or an entity whose fields are filled by name.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Object json, Type type) throws JSONException {
        // For List<String> the raw class is List.class; the type argument is read again below for
        // the elements.
        Class<?> cls = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        // Handled first, so null maps to null for every target; entity fields never reach this
        // with null because of the isNull check below.
        if (json == null || json == JSONObject.NULL) {
            return null;
        } else if (cls == List.class) {
            // The declared type must carry its element type, e.g. List<String>; a raw List type
            // fails the ParameterizedType cast.
            return listOf((JSONArray) json, ((ParameterizedType) type).getActualTypeArguments()[0]);
        } else if (cls == String.class) {
            // Any JSON value yields its text: the number 12 gives "12" and a nested object gives
            // its JSON text.
            return json.toString();
        } else if (cls == int.class || cls == Integer.class) {
            // Parsing goes through text, so 12 and "12" both give 12, while 12.5 or "abc" throw
            // NumberFormatException, which is not caught here.
            return Integer.valueOf(json.toString());
        } else if (cls == long.class || cls == Long.class) {
            return Long.valueOf(json.toString());
        } else if (cls == boolean.class || cls == Boolean.class) {
            // Only the text "true", in any case, gives true; 1 or "yes" give false.
            return Boolean.valueOf(json.toString());
        } else if (cls.isEnum()) {
            // The text must match a constant name exactly; an unknown name throws
            // IllegalArgumentException.
            return Enum.valueOf((Class) cls, json.toString());
        }
        try {
            // Every other class is built as an entity and needs a no-argument constructor; without
            // one the ReflectiveOperationException is turned into JSONException below.
            Object entity = cls.getDeclaredConstructor().newInstance();
            // A non-object JSON value for an entity target, such as a string, throws
            // ClassCastException here.
            JSONObject object = (JSONObject) json;
            // Only the class's own declared fields are filled, so inherited fields keep their
            // defaults, and JSON keys with no matching field are ignored.
            for (Field field : cls.getDeclaredFields()) {
                // isNull is true for absent keys and JSON null alike, so those fields keep their
                // initial values.
                if (!Modifier.isStatic(field.getModifiers()) && !object.isNull(field.getName())) {
                    field.setAccessible(true);
                    // Recursing with the generic field type lets nested entities and List<Entity>
                    // fields be built the same way, e.g. a field List<ContactEntity> gets each
                    // array element as a ContactEntity.
                    field.set(entity, value(object.get(field.getName()), field.getGenericType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e.toString());
        }
    }

    @Override
    public void handleUpdate(JSONObject json) throws OperationFailedException, JSONException {
        // The payload is ignored; only the flag check runs, throwing OperationFailedException on
        // failure.
        data(json);
    }

    @Override
    public void handleDelete(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public void handleCreate(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public void handleCancel(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public List<ContactEntity> parseContacts(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, ContactEntity.class);
    }

    @Override
    public void handleSubmit(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public PagedResult<CardInfo> parseMessagePage(JSONObject json) throws OperationFailedException, JSONException {
        return page(json, CardInfo.class);
    }

    @Override
    public void handleSave(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public boolean parseSuccess(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
        // Never returns false: a failure reply throws instead.
        return true;
    }

    @Override
    public VersionInfo parseVersionInfo(JSONObject json) throws JSONException {
        // Skips the flag check: a reply whose data is not an object throws JSONException, and a
        // failure reply that still has a data object is read like a success.
        return (VersionInfo) value(json.getJSONObject("data"), VersionInfo.class);
    }

    @Override
    public ContactEntity parseContact(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, ContactEntity.class);
    }

    @Override
    public Long parseId(JSONObject json) throws OperationFailedException, JSONException {
        // The payload's text goes through Long.valueOf, so 42 or "42" gives 42L.
        return object(json, Long.class);
    }

    @Override
    public void handleReport(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public List<OrganEntity> parseOrgans(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, OrganEntity.class);
    }

    @Override
    public List<SymptomEntity> parseSymptoms(JSONObject json) throws OperationFailedException, JSONException {
        // SymptomEntity has only its uuid field, so other keys of each element are dropped.
        return list(json, SymptomEntity.class);
    }

    @Override
    public DepartmentDetailEntity parseDepartmentDetail(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, DepartmentDetailEntity.class);
    }

    @Override
    public List<FeeMListEntity> parseFeeMList(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, FeeMListEntity.class);
    }

    @Override
    public List<String> parseStringList(JSONObject json) throws OperationFailedException, JSONException {
        // Each element becomes its text, so a numeric element 3 is returned as "3".
        return list(json, String.class);
    }

    @Override
    public PagedResult<DoctorBriefEntity> parseDoctorPage(JSONObject json) throws OperationFailedException, JSONException {
        return page(json, DoctorBriefEntity.class);
    }

    @Override
    public HospitalDetailEntity parseHospitalDetail(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, HospitalDetailEntity.class);
    }

    @Override
    public void handleLogout(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public int parseStatusCode(JSONObject json) throws OperationFailedException, JSONException {
        // A payload 200 or "200" returns 200.
        return object(json, Integer.class);
    }

    @Override
    public List<ShiftTable> parseShiftTables(JSONObject json) throws OperationFailedException, ParseException, JSONException {
        return list(json, ShiftTable.class);
    }

    @Override
    public String parseStringResult(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, String.class);
    }

    @Override
    public DoctorDetailEntity parseDoctorDetail(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, DoctorDetailEntity.class);
    }

    @Override
    public PatientRecordEntity parseRecord(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, PatientRecordEntity.class);
    }

    @Override
    public PagedResult<DoctorBriefEntity> parseDoctorSearchPage(JSONObject json) throws OperationFailedException, JSONException {
        // Same page shape and element type as parseDoctorPage.
        return page(json, DoctorBriefEntity.class);
    }

    @Override
    public void handleReset(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public PersonalInfo parsePersonalInfo(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, PersonalInfo.class);
    }

    @Override
    public SubmitOrderResult parseSubmitResult(JSONObject json) throws OperationFailedException, JSONException {
        // SubmitOrderResult declares no fields, so an object payload yields an empty instance.
        return object(json, SubmitOrderResult.class);
    }

    @Override
    public List<DoctorDeptId> parseDoctorDeptIds(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, DoctorDeptId.class);
    }

    @Override
    public void handleRefresh(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public MyReportDetailEntity parseMyReportDetail(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, MyReportDetailEntity.class);
    }

    @Override
    public PagedResult<AppointmentOrder> parseAppointmentOrders(JSONObject json) throws OperationFailedException, ParseException, JSONException {
        return page(json, AppointmentOrder.class);
    }

    @Override
    public DiagnoseEntity parseDiagnose(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, DiagnoseEntity.class);
    }

    @Override
    public List<PrescriptionRecordEntity> parsePrescriptionRecords(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, PrescriptionRecordEntity.class);
    }

    @Override
    public Integer parseCount(JSONObject json) throws OperationFailedException, JSONException {
        // Unlike parseIntResult, the Integer is returned boxed, so a null payload stays null.
        return object(json, Integer.class);
    }

    @Override
    public int parseIntResult(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, Integer.class);
    }

    @Override
    public List<FeeZListEntity> parseFeeZList(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, FeeZListEntity.class);
    }

    @Override
    public AdviceEntity parseAdvice(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, AdviceEntity.class);
    }

    @Override
    public void handleNotify(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public ReportInfoEntity parseReportInfo(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, ReportInfoEntity.class);
    }

    @Override
    public AppointmentOrder parseAppointmentOrder(JSONObject json) throws OperationFailedException, ParseException, JSONException {
        return object(json, AppointmentOrder.class);
    }

    @Override
    public List<FeeZItemEntity> parseFeeZItems(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, FeeZItemEntity.class);
    }

    @Override
    public void verifyResponse(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public void checkResponse(JSONObject json) throws OperationFailedException, JSONException {
        data(json);
    }

    @Override
    public List<JiuZhenKaEntity> parseJiuZhenKaList(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, JiuZhenKaEntity.class);
    }

    @Override
    public List<GeneralDepartment> parseDepartments(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, GeneralDepartment.class);
    }

    @Override
    public PagedList<ClinicalRecordEntity> parsePagedRecords(JSONObject json) throws OperationFailedException, JSONException {
        // Unlike page(), the payload is converted as one entity of class PagedList, filled from
        // its declared fields by name; the element type in the return type is not passed to the
        // conversion.
        return object(json, PagedList.class);
    }

    @Override
    public List<SubHospitalEntity> parseSubHospitals(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, SubHospitalEntity.class);
    }

    @Override
    public List<DeptImgsEntity> parseDeptImages(JSONObject json) throws OperationFailedException, JSONException {
        return list(json, DeptImgsEntity.class);
    }

    @Override
    public PagedList<CareItemEntity> parsePagedItems(JSONObject json) throws OperationFailedException, JSONException {
        // Same conversion as parsePagedRecords; the declared CareItemEntity element type plays no
        // part in it.
        return object(json, PagedList.class);
    }

    @Override
    public PrescriptionInfoEntity parsePrescriptionInfo(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, PrescriptionInfoEntity.class);
    }

    @Override
    public MyReportListEntity parseReportList(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, MyReportListEntity.class);
    }

    @Override
    public OrderInfo parseOrderInfo(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, OrderInfo.class);
    }

    @Override
    public SurveyEntity parseSurvey(JSONObject json) throws OperationFailedException, JSONException {
        // SurveyEntity declares no fields, so nothing from the payload is copied into it.
        return object(json, SurveyEntity.class);
    }

    @Override
    public ReportDetailInfoEntity parseReportDetail(JSONObject json) throws OperationFailedException, JSONException {
        return object(json, ReportDetailInfoEntity.class);
    }
}
