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
    public DiagnoseEntity saveDiagnose(DiagnoseEntity diagnose, String orderNo) throws OperationFailedException, JSONException;

    public DiagnoseEntity diagnoseBySymptom(SymptomEntity symptom, String deptId) throws OperationFailedException, JSONException;

    /**
     * Paging arguments come in different orders across this interface: size then page here and in
     * fetchOrdersByPage, page then size in fetchPagedRecords and getReportListByPage, pageSize
     * then offset in fetchAdvice. All of them are int, so a swapped pair still compiles.
     */
    public PagedList<CareItemEntity> fetchPagedItems(int size, int page, int flag) throws OperationFailedException, JSONException;

    public DoctorDetailEntity getDoctorDetail(String doctorId) throws OperationFailedException, JSONException;

    /**
     * patientId is an int here but a String in getAppointmentOrder, deleteRecord and
     * updatePersonalInfo.
     */
    public OrderInfo getOrderInfo(String orderNo, String idNo, String cardType, int patientId) throws OperationFailedException, JSONException;

    public ReportDetailInfoEntity getReportDetail(ReportEntity report) throws OperationFailedException, JSONException;

    public SubmitOrderResult submitOrder(OrderSubmitEntity entity) throws OperationFailedException, JSONException;

    public PatientRecordEntity fetchPatientRecord(PatientRecordEntity recordEntity) throws OperationFailedException, JSONException;

    public SubmitOrderResult submitOrderForPatient(OrderSubmitEntity entity, String phone) throws OperationFailedException, JSONException;

    public void cancelAppointment(String appointmentId, String idType, String phone) throws OperationFailedException, JSONException;

    public void setServerHost(String serverHost);

    public List<OrganEntity> getOrgans() throws OperationFailedException, JSONException;

    public List<SymptomEntity> getSymptomsByOrgan(OrganEntity organ) throws OperationFailedException, JSONException;

    public PagedResult<DoctorBriefEntity> searchDoctors(DoctorSearchParamEntity params) throws OperationFailedException, JSONException;

    /**
     * This method, fetchOrdersByPage, fetchAppointmentOrderPage, getAppointmentOrder and
     * getShiftTables also declare ParseException. The JsonResponseParser methods that return the
     * same types declare it too, so callers must catch or rethrow it.
     */
    public PagedResult<AppointmentOrder> fetchAppointmentOrders(int filter, int includeAll) throws OperationFailedException, ParseException, JSONException;

    /**
     * The return value is a boxed Long. Unboxing a null result into a long throws
     * NullPointerException.
     */
    public Long saveContact(ContactEntity entity) throws OperationFailedException, JSONException;

    public void deleteContact(ContactEntity entity) throws OperationFailedException, JSONException;

    public void updateStatus(String deviceId, String token, int status) throws OperationFailedException, JSONException;

    public void updateContact(ContactEntity contact, String deviceId) throws OperationFailedException, JSONException;

    /**
     * The ts parameters are typed differently across this interface. It is a long here, an int in
     * getSurvey and updateSetting, and a String in getFeeItemDetails and submitComment.
     */
    public String getToken(String deviceId, long ts) throws OperationFailedException, JSONException;

    public List<ContactEntity> getContacts() throws OperationFailedException, JSONException;

    public int createAppointment(String appointmentId, String idType, String cardNo, String orderNo, String name, int gender) throws OperationFailedException, JSONException;

    public String getDeviceId();

    public UserData getUserData();

    /**
     * appointmentId is a long here but a String in cancelAppointment and createAppointment.
     * Converting between them with Long.parseLong throws NumberFormatException on non-numeric
     * text.
     */
    public int countByUser(String token, long appointmentId) throws OperationFailedException, JSONException;

    public void cancelOrder(String userId) throws OperationFailedException, JSONException;

    public HospitalDetailEntity getHospitalDetail() throws OperationFailedException, JSONException;

    public List<GeneralDepartment> getDepartments(String orderNo, int pageNo, int pageSize) throws OperationFailedException, JSONException;

    public void logout(String password) throws OperationFailedException, JSONException;

    public ContactEntity getContact(String contactId) throws OperationFailedException, JSONException;

    public MyReportListEntity getReportList(String deviceId, String cardNo) throws OperationFailedException, JSONException;

    public MyReportListEntity getReportListByPage(int page, int size) throws OperationFailedException, JSONException;

    public SurveyEntity getSurvey(String cardNo, int ts) throws OperationFailedException, JSONException;

    /**
     * getReportDetailByNo and getReportDetailById have the same signature, so calling the wrong
     * one still compiles.
     */
    public MyReportDetailEntity getReportDetailByNo(String cardNo, String reportItem) throws OperationFailedException, JSONException;

    public AdviceEntity fetchAdvice(AdviceEntity entity, int pageSize, int offset) throws OperationFailedException, JSONException;

    public MyReportDetailEntity getReportDetailById(String cardNo, String reportItem) throws OperationFailedException, JSONException;

    public PagedList<ClinicalRecordEntity> fetchPagedRecords(String status, int page, int size) throws OperationFailedException, JSONException;

    public DepartmentDetailEntity getDepartmentDetail(String deptId) throws OperationFailedException, JSONException;

    public List<DoctorDeptId> getDoctorsByDept(String deptId) throws OperationFailedException, JSONException;

    public List<DeptImgsEntity> getDeptImages(String deptId) throws OperationFailedException, JSONException;

    public List<String> getAvailableDates(String deptId, int token, String serverTs) throws OperationFailedException, JSONException;

    /**
     * getJiuZhenKa and queryJiuZhenKa share one signature and return type. Only the name tells
     * them apart.
     */
    public List<JiuZhenKaEntity> getJiuZhenKa(String query, long timestamp) throws OperationFailedException, JSONException;

    public List<JiuZhenKaEntity> queryJiuZhenKa(String query, long timestamp) throws OperationFailedException, JSONException;

    /**
     * resetPassword, sendFeedback and bindCard are the only methods that declare
     * UnsupportedEncodingException.
     */
    public void resetPassword(String oldPassword, String newPassword) throws OperationFailedException, UnsupportedEncodingException, JSONException;

    public List<ShiftTable> getShiftTables(String deptId, String startDate, int offset) throws OperationFailedException, ParseException, JSONException;

    public void sendFeedback(String contact, String feedback, String clientType) throws OperationFailedException, UnsupportedEncodingException, JSONException;

    public boolean uploadImage(File imageFile) throws OperationFailedException, JSONException;

    /**
     * Only JSONException is declared here, so callers are not made to handle
     * OperationFailedException.
     */
    public VersionInfo getVersionInfo() throws JSONException;

    public AppointmentOrder getAppointmentOrder(String patientId) throws OperationFailedException, ParseException, JSONException;

    /**
     * fetchOrdersByPage and fetchAppointmentOrderPage take the same (size, page) ints and return
     * the same type, so swapping them compiles unnoticed.
     */
    public PagedResult<AppointmentOrder> fetchOrdersByPage(int size, int page) throws OperationFailedException, ParseException, JSONException;

    public PagedResult<AppointmentOrder> fetchAppointmentOrderPage(int size, int page) throws OperationFailedException, ParseException, JSONException;

    public void bindAccount(String accountId, String account) throws OperationFailedException, JSONException;

    public List<FeeZItemEntity> getFeeItemDetails(String orderNo, String ts) throws OperationFailedException, JSONException;

    public PrescriptionInfoEntity getPrescriptionInfo(String patientName) throws OperationFailedException, JSONException;

    public void deleteRecord(String patientId) throws OperationFailedException, JSONException;

    public void saveDraft(String deptId, String doctorId, String orderId) throws OperationFailedException, JSONException;

    public void bindCard(String orderId, String cardType, String credential) throws OperationFailedException, UnsupportedEncodingException, JSONException;

    public int getQueueNumber(String deptId) throws OperationFailedException, JSONException;

    public List<SubHospitalEntity> getSubHospitals() throws OperationFailedException, JSONException;

    public void updatePersonalInfo(PersonalInfo info, String patientId) throws OperationFailedException, JSONException;

    public PersonalInfo getPersonalInfo() throws OperationFailedException, JSONException;

    public void updateSetting(String deviceId, int ts) throws OperationFailedException, JSONException;

    public String getSessionId();

    /**
     * The result is a boxed Integer. Unboxing a null into an int throws NullPointerException.
     */
    public Integer getCouponCount(String couponId) throws OperationFailedException, JSONException;

    public void submitComment(String orderId, String rating, String ts) throws OperationFailedException, JSONException;

    public void clearSession();

    public void setSessionId(String sessionId);

    public String getAccountName();

    public boolean isLoggedIn();

    public List<FeeMListEntity> getFeeItems(String cardNo, String name, String startDate, String endDate) throws OperationFailedException, JSONException;

    /**
     * getFeeMList and getFeeDetails both take a single card number and differ only in the returned
     * element type.
     */
    public List<FeeMListEntity> getFeeMList(String cardNo) throws OperationFailedException, JSONException;

    public List<FeeZListEntity> getFeeDetails(String cardNo) throws OperationFailedException, JSONException;

    public PagedResult<CardInfo> fetchMessages(String messageId) throws OperationFailedException, JSONException;

    public ReportInfoEntity getReportInfo(String userId, String cardNo, String password) throws OperationFailedException, JSONException;

    public List<PrescriptionRecordEntity> getPrescriptionRecords(String page) throws OperationFailedException, JSONException;
}
