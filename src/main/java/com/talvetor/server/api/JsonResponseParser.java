/*
 * Declares methods that each read a JSONObject and either return a typed result or return nothing.
 * A result may be an entity, a list of entities, a PagedResult or PagedList wrapper, a String, a
 * boolean or a number. Every method declares JSONException, and all but parseVersionInfo also
 * declare OperationFailedException. Two result types, MyReportDetailEntity and MyReportListEntity,
 * come from com.talvetor.palmHospital.me.report rather than the server entity package, so this
 * interface depends on that package as well.
 */
package com.talvetor.server.api;

import com.talvetor.palmHospital.me.report.MyReportDetailEntity;
import com.talvetor.palmHospital.me.report.MyReportListEntity;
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

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser {

    /**
     * This is declared void, so a caller learns the outcome only from whether
     * OperationFailedException or JSONException is thrown. The same holds for every other handle
     * method and for verifyResponse and checkResponse.
     */
    public void handleUpdate(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleDelete(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleCreate(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleCancel(JSONObject json) throws OperationFailedException, JSONException ;

    public List<ContactEntity> parseContacts(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleSubmit(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * The paged parsers use two wrapper types: PagedResult here and for doctor and
     * appointment-order pages, PagedList for parsePagedRecords and parsePagedItems, so callers
     * must match the wrapper to the method they call.
     */
    public PagedResult<CardInfo> parseMessagePage(JSONObject json) throws OperationFailedException, JSONException;

    public void handleSave(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * This returns a boolean yet also declares OperationFailedException, so a caller has to handle
     * both a false result and a thrown failure as separate outcomes.
     */
    public boolean parseSuccess(JSONObject json) throws OperationFailedException, JSONException ;

    public VersionInfo parseVersionInfo(JSONObject json) throws JSONException ;

    public ContactEntity parseContact(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * The result is a boxed Long, not a primitive, so assigning it to a long unboxes it, and a
     * null value would throw NullPointerException at that point.
     */
    public Long parseId(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleReport(JSONObject json) throws OperationFailedException, JSONException ;

    public List<OrganEntity> parseOrgans(JSONObject json) throws OperationFailedException, JSONException ;

    public List<SymptomEntity> parseSymptoms(JSONObject json) throws OperationFailedException, JSONException ;

    public DepartmentDetailEntity parseDepartmentDetail(JSONObject json) throws OperationFailedException, JSONException ;

    public List<FeeMListEntity> parseFeeMList(JSONObject json) throws OperationFailedException, JSONException ;

    public List<String> parseStringList(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * parseDoctorPage and parseDoctorSearchPage have identical parameter and result types, so the
     * compiler cannot flag a call to the wrong one.
     */
    public PagedResult<DoctorBriefEntity> parseDoctorPage(JSONObject json) throws OperationFailedException, JSONException;

    public HospitalDetailEntity parseHospitalDetail(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleLogout(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * parseStatusCode and parseIntResult both return a primitive int from the same argument type,
     * unlike parseCount, which returns a boxed Integer that needs unboxing.
     */
    public int parseStatusCode(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * This adds java.text.ParseException to the usual two checked exceptions, as do
     * parseAppointmentOrders and parseAppointmentOrder, so their callers need a third catch or
     * throws entry.
     */
    public List<ShiftTable> parseShiftTables(JSONObject json) throws OperationFailedException, ParseException, JSONException ;

    public String parseStringResult(JSONObject json) throws OperationFailedException, JSONException ;

    public DoctorDetailEntity parseDoctorDetail(JSONObject json) throws OperationFailedException, JSONException ;

    public PatientRecordEntity parseRecord(JSONObject json) throws OperationFailedException, JSONException;

    public PagedResult<DoctorBriefEntity> parseDoctorSearchPage(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleReset(JSONObject json) throws OperationFailedException, JSONException ;

    public PersonalInfo parsePersonalInfo(JSONObject json) throws OperationFailedException, JSONException ;

    public SubmitOrderResult parseSubmitResult(JSONObject json) throws OperationFailedException, JSONException;

    public List<DoctorDeptId> parseDoctorDeptIds(JSONObject json) throws OperationFailedException, JSONException;

    public void handleRefresh(JSONObject json) throws OperationFailedException, JSONException ;

    public MyReportDetailEntity parseMyReportDetail(JSONObject json) throws OperationFailedException, JSONException;

    public PagedResult<AppointmentOrder> parseAppointmentOrders(JSONObject json) throws OperationFailedException, ParseException, JSONException;

    public DiagnoseEntity parseDiagnose(JSONObject json) throws OperationFailedException, JSONException ;

    public List<PrescriptionRecordEntity> parsePrescriptionRecords(JSONObject json) throws OperationFailedException, JSONException ;

    public Integer parseCount(JSONObject json) throws OperationFailedException, JSONException;

    public int parseIntResult(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * parseFeeMList, parseFeeZList and parseFeeZItems each return a list of a different entity
     * type from the same JSONObject argument, so the caller picks the element type by choosing the
     * method.
     */
    public List<FeeZListEntity> parseFeeZList(JSONObject json) throws OperationFailedException, JSONException ;

    public AdviceEntity parseAdvice(JSONObject json) throws OperationFailedException, JSONException ;

    public void handleNotify(JSONObject json) throws OperationFailedException, JSONException ;

    public ReportInfoEntity parseReportInfo(JSONObject json) throws OperationFailedException, JSONException;

    /**
     * This returns a single AppointmentOrder, while parseAppointmentOrders returns orders wrapped
     * in a PagedResult.
     */
    public AppointmentOrder parseAppointmentOrder(JSONObject json) throws OperationFailedException, ParseException, JSONException;

    public List<FeeZItemEntity> parseFeeZItems(JSONObject json) throws OperationFailedException, JSONException;

    /**
     * verifyResponse and checkResponse share one void signature with the same exceptions, so
     * nothing in their types distinguishes them.
     */
    public void verifyResponse(JSONObject json) throws OperationFailedException, JSONException ;

    public void checkResponse(JSONObject json) throws OperationFailedException, JSONException;

    public List<JiuZhenKaEntity> parseJiuZhenKaList(JSONObject json) throws OperationFailedException, JSONException ;

    public List<GeneralDepartment> parseDepartments(JSONObject json) throws OperationFailedException, JSONException ;

    public PagedList<ClinicalRecordEntity> parsePagedRecords(JSONObject json) throws OperationFailedException, JSONException;

    public List<SubHospitalEntity> parseSubHospitals(JSONObject json) throws OperationFailedException, JSONException ;

    public List<DeptImgsEntity> parseDeptImages(JSONObject json) throws OperationFailedException, JSONException ;

    public PagedList<CareItemEntity> parsePagedItems(JSONObject json) throws OperationFailedException, JSONException ;

    public PrescriptionInfoEntity parsePrescriptionInfo(JSONObject json) throws OperationFailedException, JSONException ;

    /**
     * parseReportList, parseReportInfo, parseReportDetail and parseMyReportDetail each return a
     * different report type, two of them from the palmHospital report package.
     */
    public MyReportListEntity parseReportList(JSONObject json) throws OperationFailedException, JSONException ;

    public OrderInfo parseOrderInfo(JSONObject json) throws OperationFailedException, JSONException ;

    public SurveyEntity parseSurvey(JSONObject json) throws OperationFailedException, JSONException;

    public ReportDetailInfoEntity parseReportDetail(JSONObject json) throws OperationFailedException, JSONException;
}
