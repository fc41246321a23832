/*
 * Declares operations that take plain Strings, ints, longs, a File or entity objects and either
 * return typed results or return nothing. The results use many of the entity, PagedResult and
 * PagedList types that JsonResponseParser returns. Alongside these operations sit accessors and
 * setters for a server host, device id, user data, session id and account name, plus clearSession
 * and isLoggedIn. Report types come from com.talvetor.palmHospital.me.report as well as from the
 * server entity package.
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
import com.talvetor.server.entity.DoctorSearchParamEntity;
import com.talvetor.server.entity.FeeMListEntity;
import com.talvetor.server.entity.FeeZItemEntity;
import com.talvetor.server.entity.FeeZListEntity;
import com.talvetor.server.entity.GeneralDepartment;
import com.talvetor.server.entity.HospitalDetailEntity;
import com.talvetor.server.entity.JiuZhenKaEntity;
import com.talvetor.server.entity.OrderInfo;
import com.talvetor.server.entity.OrderSubmitEntity;
import com.talvetor.server.entity.OrganEntity;
import com.talvetor.server.entity.PagedList;
import com.talvetor.server.entity.PagedResult;
import com.talvetor.server.entity.PatientRecordEntity;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.entity.PrescriptionInfoEntity;
import com.talvetor.server.entity.PrescriptionRecordEntity;
import com.talvetor.server.entity.ReportDetailInfoEntity;
import com.talvetor.server.entity.ReportEntity;
import com.talvetor.server.entity.ReportInfoEntity;
import com.talvetor.server.entity.ShiftTable;
import com.talvetor.server.entity.SubHospitalEntity;
import com.talvetor.server.entity.SubmitOrderResult;
import com.talvetor.server.entity.SurveyEntity;
import com.talvetor.server.entity.SymptomEntity;
import com.talvetor.server.entity.UserData;
import com.talvetor.server.entity.VersionInfo;
import com.talvetor.server.exception.OperationFailedException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

/**
 * All methods except setServerHost, getDeviceId, getUserData, getSessionId, setSessionId,
 * getAccountName, clearSession and isLoggedIn declare OperationFailedException and JSONException,
 * so callers of any other method must handle both.
 */
public interface ServerApi {
    /**
     * This takes a DiagnoseEntity and returns one, but the signature does not say whether the
     * returned object is the argument. fetchPatientRecord and fetchAdvice follow the same
     * in-and-out shape.
     */
    public DiagnoseEntity saveDiagnose(DiagnoseEntity diagnose, String hospitalId) throws OperationFailedException, JSONException;

    public DiagnoseEntity diagnoseBySymptom(SymptomEntity symptom, String hospitalId) throws OperationFailedException, JSONException;

    /**
     * Paging arguments come in different forms across this interface: pageNo then pageSize here and
     * in fetchPagedRecords, start then size in fetchAdvice, fetchAppointmentOrders and
     * fetchAppointmentOrderPage. All of them are int, so a swapped pair still compiles.
     */
    public PagedList<CareItemEntity> fetchPagedItems(int pageNo, int pageSize, int type) throws OperationFailedException, JSONException;

    public DoctorDetailEntity getDoctorDetail(String doctorId) throws OperationFailedException, JSONException;

    /**
     * hospitalId, shiftCaseId and patientId are all Strings, so a swapped pair still compiles.
     * Only type is an int.
     */
    public OrderInfo getOrderInfo(String hospitalId, String shiftCaseId, String patientId, int type) throws OperationFailedException, JSONException;

    public ReportDetailInfoEntity getReportDetail(ReportEntity report) throws OperationFailedException, JSONException;

    public SubmitOrderResult submitOrder(OrderSubmitEntity entity) throws OperationFailedException, JSONException;

    public PatientRecordEntity fetchPatientRecord(PatientRecordEntity recordEntity) throws OperationFailedException, JSONException;

    public SubmitOrderResult submitOrderForPatient(OrderSubmitEntity entity, String extraInfo) throws OperationFailedException, JSONException;

    public void cancelAppointment(String cardNo, String label, String name) throws OperationFailedException, JSONException;

    public void setServerHost(String serverHost);

    public List<OrganEntity> getOrgans() throws OperationFailedException, JSONException;

    public List<SymptomEntity> getSymptomsByOrgan(OrganEntity organ) throws OperationFailedException, JSONException;

    public PagedResult<DoctorBriefEntity> searchDoctors(DoctorSearchParamEntity params) throws OperationFailedException, JSONException;

    public PagedResult<AppointmentOrder> fetchAppointmentOrders(int start, int size) throws OperationFailedException, ParseException, JSONException;

    /**
     * The result is a boxed Long, and unboxing a null result into a long throws
     * NullPointerException.
     */
    public Long saveContact(ContactEntity entity) throws OperationFailedException, JSONException;

    public void deleteContact(ContactEntity entity) throws OperationFailedException, JSONException;

    public void updateStatus(String mobile, String captchaContent, int operation) throws OperationFailedException, JSONException;

    public void updateContact(ContactEntity contact, String extraInfo) throws OperationFailedException, JSONException;

    /**
     * patientId is a long here and in countByUser, getJiuZhenKa and queryJiuZhenKa, but a String
     * in getOrderInfo, bindCard and getPrescriptionRecords, so callers may have to convert between
     * the two forms.
     */
    public String getToken(String hospitalId, long patientId) throws OperationFailedException, JSONException;

    public List<ContactEntity> getContacts() throws OperationFailedException, JSONException;

    /**
     * Five String parameters (orderNo, idCardNo, cardNo, name, mobile) come in a row before the
     * int type, so any reordering of the strings compiles. The result is a primitive int.
     */
    public int createAppointment(String orderNo, String idCardNo, String cardNo, String name, String mobile, int type) throws OperationFailedException, JSONException;

    public String getDeviceId();

    public UserData getUserData();

    public int countByUser(String cardNo, long patientId) throws OperationFailedException, JSONException;

    public void cancelOrder(String appointmentNo) throws OperationFailedException, JSONException;

    public HospitalDetailEntity getHospitalDetail() throws OperationFailedException, JSONException;

    public List<GeneralDepartment> getDepartments(String type, int pageNo, int pageSize) throws OperationFailedException, JSONException;

    public void logout(String deviceId) throws OperationFailedException, JSONException;

    public ContactEntity getContact(String contactId) throws OperationFailedException, JSONException;

    /**
     * getReportList and getReportListByPage return the same MyReportListEntity. One is keyed by
     * hospitalId and mobile, the other by an int page and size.
     */
    public MyReportListEntity getReportList(String hospitalId, String mobile) throws OperationFailedException, JSONException;

    public MyReportListEntity getReportListByPage(int page, int size) throws OperationFailedException, JSONException;

    public SurveyEntity getSurvey(String hospitalId, int type) throws OperationFailedException, JSONException;

    /**
     * getReportDetailByNo and getReportDetailById share the (String, String) signature and result
     * type, so passing a report number to the ById variant, or the reverse, compiles.
     */
    public MyReportDetailEntity getReportDetailByNo(String hospitalId, String reportNo) throws OperationFailedException, JSONException;

    public AdviceEntity fetchAdvice(AdviceEntity entity, int start, int size) throws OperationFailedException, JSONException;

    public MyReportDetailEntity getReportDetailById(String hospitalId, String reportId) throws OperationFailedException, JSONException;

    public PagedList<ClinicalRecordEntity> fetchPagedRecords(String q, int pageNo, int pageSize) throws OperationFailedException, JSONException;

    public DepartmentDetailEntity getDepartmentDetail(String deptId) throws OperationFailedException, JSONException;

    public List<DoctorDeptId> getDoctorsByDept(String deptId) throws OperationFailedException, JSONException;

    public List<DeptImgsEntity> getDeptImages(String deptId) throws OperationFailedException, JSONException;

    /**
     * state is a String here, while fetchOrdersByPage takes an int state, so the two cannot share
     * a state variable without conversion.
     */
    public List<String> getAvailableDates(String keyword, int pageSize, String state) throws OperationFailedException, JSONException;

    /**
     * getJiuZhenKa and queryJiuZhenKa have identical parameter and result types, so only the name
     * selects between them.
     */
    public List<JiuZhenKaEntity> getJiuZhenKa(String hospitalId, long patientId) throws OperationFailedException, JSONException;

    public List<JiuZhenKaEntity> queryJiuZhenKa(String hospitalId, long patientId) throws OperationFailedException, JSONException;

    /**
     * This declares UnsupportedEncodingException in addition to the usual two, as do sendFeedback
     * and bindCard, so callers need a catch or throws for it as well.
     */
    public void resetPassword(String mobile, String password) throws OperationFailedException, UnsupportedEncodingException, JSONException;

    /**
     * This adds java.text.ParseException, as do the four appointment-order methods. flag is an int
     * whose allowed values are not stated in this interface.
     */
    public List<ShiftTable> getShiftTables(String deptId, String doctorId, int flag) throws OperationFailedException, ParseException, JSONException;

    public void sendFeedback(String contact, String feedback, String clientType) throws OperationFailedException, UnsupportedEncodingException, JSONException;

    /**
     * This returns a boolean while also declaring OperationFailedException, so callers must treat
     * a false result and a thrown exception as separate outcomes.
     */
    public boolean uploadImage(File imageFile) throws OperationFailedException, JSONException;

    /**
     * This declares only JSONException, so callers need not handle OperationFailedException here,
     * matching parseVersionInfo in JsonResponseParser.
     */
    public VersionInfo getVersionInfo() throws JSONException;

    public AppointmentOrder getAppointmentOrder(String orderNo) throws OperationFailedException, ParseException, JSONException;

    /**
     * fetchOrdersByPage and fetchAppointmentOrderPage both take two ints and return the same
     * type, so swapping them compiles unnoticed.
     */
    public PagedResult<AppointmentOrder> fetchOrdersByPage(int pageSize, int state) throws OperationFailedException, ParseException, JSONException;

    /**
     * This has the same (int start, int size) parameters and PagedResult of AppointmentOrder
     * result as fetchAppointmentOrders, so the types cannot distinguish the two.
     */
    public PagedResult<AppointmentOrder> fetchAppointmentOrderPage(int start, int size) throws OperationFailedException, ParseException, JSONException;

    /**
     * username and password are both Strings, so passing them in reverse order compiles.
     */
    public void bindAccount(String username, String password) throws OperationFailedException, JSONException;

    public List<FeeZItemEntity> getFeeItemDetails(String cardNo, String hospitalizedNumber) throws OperationFailedException, JSONException;

    public PrescriptionInfoEntity getPrescriptionInfo(String presNo) throws OperationFailedException, JSONException;

    public void deleteRecord(String reportId) throws OperationFailedException, JSONException;

    /**
     * reportId, reportTime and clinicNo are all Strings. Because reportTime is not typed as a
     * date, the compiler checks neither its format nor the argument order.
     */
    public void saveDraft(String reportId, String reportTime, String clinicNo) throws OperationFailedException, JSONException;

    public void bindCard(String patientId, String idCard, String contactNo) throws OperationFailedException, UnsupportedEncodingException, JSONException;

    public int getQueueNumber(String orderNo) throws OperationFailedException, JSONException;

    public List<SubHospitalEntity> getSubHospitals() throws OperationFailedException, JSONException;

    public void updatePersonalInfo(PersonalInfo info, String checkCode) throws OperationFailedException, JSONException;

    public PersonalInfo getPersonalInfo() throws OperationFailedException, JSONException;

    public void updateSetting(String mobile, int type) throws OperationFailedException, JSONException;

    public String getSessionId();

    /**
     * The result is a boxed Integer, unlike the primitive int of countByUser and getQueueNumber,
     * and unboxing a null result throws NullPointerException.
     */
    public Integer getCouponCount(String couponId) throws OperationFailedException, JSONException;

    public void submitComment(String orderNo, String score, String comment) throws OperationFailedException, JSONException;

    public void clearSession();

    public void setSessionId(String sessionId);

    public String getAccountName();

    public boolean isLoggedIn();

    /**
     * All four parameters are Strings, including costDate, so neither their order nor the date
     * format is checked at compile time.
     */
    public List<FeeMListEntity> getFeeItems(String cardNo, String deptId, String costDate, String invoiceCode) throws OperationFailedException, JSONException;

    /**
     * getFeeMList and getFeeDetails both take a single card number and differ only in the returned
     * element type.
     */
    public List<FeeMListEntity> getFeeMList(String cardNo) throws OperationFailedException, JSONException;

    public List<FeeZListEntity> getFeeDetails(String cardNo) throws OperationFailedException, JSONException;

    /**
     * This returns a PagedResult but takes no paging arguments, only a card number.
     */
    public PagedResult<CardInfo> fetchMessages(String cardNo) throws OperationFailedException, JSONException;

    /**
     * mobile, cardNo and name are all Strings, so a misordered call still compiles.
     */
    public ReportInfoEntity getReportInfo(String mobile, String cardNo, String name) throws OperationFailedException, JSONException;

    /**
     * This returns a list of PrescriptionRecordEntity keyed by patientId, while
     * getPrescriptionInfo returns a single PrescriptionInfoEntity keyed by presNo.
     */
    public List<PrescriptionRecordEntity> getPrescriptionRecords(String patientId) throws OperationFailedException, JSONException;
}
