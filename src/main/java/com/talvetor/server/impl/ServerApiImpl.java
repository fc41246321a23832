/*
 * Implements ServerApi as a Guice singleton that turns each call into one HTTP round trip: build a
 * JSON or multipart body, post it through the injected HttpClient to an endpoint URL read from
 * ServerConfig, then pass the JSON reply to JsonResponseParser to check it or convert it into
 * entities. The constructor fills ServerConfig from the url.xml asset, and many methods call
 * refreshConfigIfNeeded first so a pending reload happens before a URL getter is read. Bodies come
 * either from JsonRequestBuilder or from JSONObject puts made inline, and a few methods encrypt
 * text or credential fields with CryptoUtil beforehand. Session state such as login status,
 * session id, server host and current user lives in HttpClient: bindAccount writes to it, and
 * several accessors here only delegate to it.
 */
package com.talvetor.server.impl;

import android.app.Application;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.talvetor.common.util.CryptoUtil;
import com.talvetor.palmHospital.me.report.MyReportDetailEntity;
import com.talvetor.palmHospital.me.report.MyReportListEntity;
import com.talvetor.server.api.HttpClient;
import com.talvetor.server.api.JsonRequestBuilder;
import com.talvetor.server.api.JsonResponseParser;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.config.ServerConfig;
import com.talvetor.server.config.UrlXmlParser;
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
import com.talvetor.server.entity.UrlData;
import com.talvetor.server.entity.UserData;
import com.talvetor.server.entity.VersionInfo;
import com.talvetor.server.exception.OperationFailedException;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Guice hands out one shared instance per injector, so the url.xml load in the constructor runs
 * once there, and every caller shares the same client session.
 */
@Singleton
public class ServerApiImpl implements ServerApi {

    /**
     * Carries every network call made here and holds the session: login flag, session id, server
     * host and current user. The accessors and setters below read and write that state directly.
     */
    @Inject
    private HttpClient client;

    /**
     * Builds request bodies for the endpoints that don't put their JSON together inline.
     */
    @Inject
    private JsonRequestBuilder generator;

    /**
     * Checks replies and converts them into the returned entities. Methods that return nothing
     * still pass the reply through one of its handle, verify or check calls.
     */
    @Inject
    private JsonResponseParser resultHandler;

    @Inject
    private Application application;

    protected ServerApiImpl() {
        // Guice sets the @Inject fields only after the constructor returns, so this load may touch
        // only the static ServerConfig and never client, generator or resultHandler.
        loadServerConfig();
    }

    /**
     * Reads /assets/url.xml from the classpath, parses it into UrlData, and pushes the debug URL,
     * the release URL and the chosen mode into ServerConfig, whose static getters supply every
     * endpoint URL used below.
     */
    private void loadServerConfig() {
        UrlData data = null;
        // The try-with-resources block closes the asset stream whether or not parsing succeeds.
        // Any exception is only printed.
        try (InputStream in = this.getClass().getResourceAsStream("/assets/url.xml")) {
            data = UrlXmlParser.parse(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mode = data.getMode();
        // Mode defaults to debug, and only the exact lowercase string "release" turns it off. For
        // example, "release" gives false and "debug" gives true, while null, empty, "Release" or
        // "prod" all leave it true.
        boolean debug = true;
        if (mode != null && !"".equals(mode) && ("debug".equals(mode) || "release".equals(mode))) {
            debug = "debug".equals(mode);
        }

        // Both URLs are handed over together with the flag, so this class never picks one of them
        // itself.
        ServerConfig.setUrls(data.getDebugUrl(), data.getReleaseUrl(), debug);
        // Logs both URLs and the resolved boolean rather than the raw mode string.
        Log.e("GuahaoServerStubImpl", "setServerUrl(): Debug: " + data.getDebugUrl() + "Release: " + data.getReleaseUrl() + "Mode: " + debug);
    }

    /**
     * 设置serverUrl
     */
    private void refreshConfigIfNeeded() {
        // Callers run this before reading a URL getter, so a reload flagged in ServerConfig takes
        // effect on their next request. The reload is a full pass that parses url.xml again.
        if (ServerConfig.needsReload()) {
            loadServerConfig();
        }
    }

    @Override
    public void sendFeedback(String contact, String content, String appInfo)
            throws OperationFailedException, UnsupportedEncodingException, JSONException {

        refreshConfigIfNeeded();

        // Only content is encrypted. contact and appInfo go to the builder as given.
        try {
            content = CryptoUtil.encrypt(content);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        JSONObject rootObj = client.request(ServerConfig.getSendFeedbackUrl(),
                generator.buildFeedbackRequest(contact, content, appInfo), false);
        resultHandler.verifyResponse(rootObj);
    }

    @Override
    public void updateSetting(String mobile, int type) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getUpdateSettingUrl(),
                generator.buildMobileTypeRequest(mobile, type), false);
        resultHandler.handleUpdate(rootObj);
    }

    @Override
    public void submitComment(String orderNo, String score, String comment) throws OperationFailedException,
            JSONException {
        refreshConfigIfNeeded();

        // Only the comment text is encrypted. orderNo and score are sent as given.
        try {
            comment = CryptoUtil.encrypt(comment);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        JSONObject rootObj =
                client.request(ServerConfig.getSubmitCommentUrl(),
                        generator.buildCommentRequest(orderNo, score, comment), false);
        resultHandler.handleCancel(rootObj);
    }

    @Override
    public void resetPassword(String mobile, String password) throws OperationFailedException,
            UnsupportedEncodingException, JSONException {
        refreshConfigIfNeeded();

        // Both values are encrypted in one try block, mobile first and then password, before
        // buildMobilePasswordRequest builds the body from them.
        try {
            mobile = CryptoUtil.encrypt(mobile);
            password = CryptoUtil.encrypt(password);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        JSONObject rootObj =
                client.request(ServerConfig.getResetPasswordUrl(),
                        generator.buildMobilePasswordRequest(mobile, password), true);
        resultHandler.handleReset(rootObj);
    }

    @Override
    public void bindAccount(String username, String password) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getBindAccountUrl(),
                generator.buildUsernamePasswordRequest(username, password), false);
        // handleSave runs before any client field is set, so if it throws, none of the three
        // setters or save() run.
        resultHandler.handleSave(rootObj);
        // getString throws JSONException when authentication is absent, which stops the method
        // before the username and userId are set. userId uses optString, which does not throw when
        // the key is missing.
        client.setAuthentication(rootObj.getString("authentication"));
        client.setUsername(username);
        client.setUserId(rootObj.optString("userId"));
        // Runs after all three setters, so whatever save() writes includes the new authentication,
        // username and userId.
        client.save();
    }

    @Override
    public List<GeneralDepartment> getDepartments(String type, int pageNo, int pageSize)
            throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getDepartmentsUrl(),
                generator.buildPagedQueryRequest(type, pageNo, pageSize), false);
        return resultHandler.parseDepartments(rootObj);
    }

    @Override
    public VersionInfo getVersionInfo() throws JSONException {
        refreshConfigIfNeeded();

        // Sends an empty JSONObject as the body. This method declares only JSONException.
        JSONObject rootObj = client.request(ServerConfig.getVersionInfoUrl(), new JSONObject(), false);
        return resultHandler.parseVersionInfo(rootObj);
    }

    @Override
    public PersonalInfo getPersonalInfo() throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        // Sends two fixed flags, showModifyDesc and showRealNameVerify, each set to 1. No caller
        // input goes into this body.
        params.put("showModifyDesc", 1);
        params.put("showRealNameVerify", 1);

        JSONObject rootObj = client.request(ServerConfig.getPersonalInfoUrl(), params, true);
        return resultHandler.parsePersonalInfo(rootObj);
    }

    @Override
    public void updatePersonalInfo(PersonalInfo info, String checkCode) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        // The check code travels with the profile fields in one body built by
        // buildPersonalInfoRequest.
        JSONObject rootObj = client.request(ServerConfig.getUpdatePersonalInfoUrl(),
                generator.buildPersonalInfoRequest(info, checkCode), true);
        resultHandler.handleSubmit(rootObj);
    }

    @Override
    public void logout(String deviceId) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getLogoutUrl(), generator.buildCodeRequest(deviceId), true);
        // The local session in client is not cleared here. clearSession is a separate call.
        resultHandler.handleNotify(rootObj);
    }

    @Override
    public AppointmentOrder getAppointmentOrder(String orderNo) throws OperationFailedException, ParseException,
            JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getAppointmentOrderUrl(),
                generator.buildOrderNoRequest(orderNo), true);
        return resultHandler.parseAppointmentOrder(rootObj);

    }

    @Override
    public OrderInfo getOrderInfo(String hospitalId, String shiftCaseId, String patientId, int type)
            throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject requestData = new JSONObject();
        requestData.put("hospitalId", hospitalId);
        requestData.put("shiftCaseId", shiftCaseId);
        requestData.put("patientId", patientId);
        // requestUrl starts at getOrderInfoUrl, and only type 1 switches it to getOrderInfoAltUrl.
        // Type 2 assigns the same default again, and any other value, such as 0 or 3, keeps the
        // default.
        String requestUrl = ServerConfig.getOrderInfoUrl();

        if (type == 2) {
            requestUrl = ServerConfig.getOrderInfoUrl();
        } else {
            if (type == 1) {
                requestUrl = ServerConfig.getOrderInfoAltUrl();
            }
        }

        JSONObject rootObj = client.request(requestUrl, requestData, true);
        return resultHandler.parseOrderInfo(rootObj);
    }

    @Override
    public SubmitOrderResult submitOrder(OrderSubmitEntity entity) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getSubmitOrderUrl(),
                generator.buildOrderRequest(entity), true);
        return resultHandler.parseSubmitResult(rootObj);
    }

    @Override
    public void clearSession() {
        // Only delegates to client: no request is sent and no config refresh runs.
        client.clearSession();
    }

    @Override
    public HospitalDetailEntity getHospitalDetail() throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getHospitalDetailUrl(), generator.buildEmptyRequest(), false);
        return resultHandler.parseHospitalDetail(rootObj);
    }

    @Override
    public void cancelAppointment(String cardNo, String label, String name) throws OperationFailedException,
            JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getCancelAppointmentUrl(),
                generator.buildCancelAppointmentRequest(cardNo, label, name), false);
        resultHandler.handleCancel(rootObj);
    }

    @Override
    public DoctorDetailEntity getDoctorDetail(String identifier) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getDoctorDetailUrl(),
                generator.buildIdRequest(identifier), false);
        return resultHandler.parseDoctorDetail(rootObj);
    }

    @Override
    public List<ContactEntity> getContacts() throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getContactsUrl(), new JSONObject(), true);
        return resultHandler.parseContacts(rootObj);
    }

    @Override
    public ContactEntity getContact(String contactId) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getContactUrl(), generator.buildContactIdRequest(contactId), true);
        return resultHandler.parseContact(rootObj);
    }

    @Override
    public Long saveContact(ContactEntity entity) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getSaveContactUrl(), generator.buildContactRequest(entity),
                true);
        // Returns the id that parseId reads from the reply, as a Long.
        return resultHandler.parseId(rootObj);
    }

    @Override
    public void deleteContact(ContactEntity entity) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getDeleteContactUrl(),
                generator.buildDeleteContactRequest(entity), true);
        resultHandler.handleRefresh(rootObj);
    }

    @Override
    public void cancelOrder(String appointmentNo) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getCancelOrderUrl(), generator.buildAppointmentNoRequest(appointmentNo),
                true);
        resultHandler.handleReport(rootObj);
    }

    @Override
    public boolean isLoggedIn() {
        // Answers from client's local state without contacting the server, as getSessionId does.
        return client.isLoggedIn();
    }

    @Override
    public String getSessionId() {
        return client.getSessionId();
    }

    @Override
    public List<OrganEntity> getOrgans() throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getOrgansUrl(), new JSONObject(), false);
        return resultHandler.parseOrgans(rootObj);
    }

    @Override
    public List<SymptomEntity> getSymptomsByOrgan(OrganEntity organ) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        // The organ's code and level go into buildPagedStringRequest with 0 as the third argument.
        // organ must not be null, because its getters are called directly.
        JSONObject rootObj = client.request(ServerConfig.getSymptomsUrl(),
                generator.buildPagedStringRequest(organ.getCode(), organ.getLevel(), 0), false);
        return resultHandler.parseSymptoms(rootObj);
    }

    @Override
    public DiagnoseEntity diagnoseBySymptom(SymptomEntity symptom, String hospitalId) throws OperationFailedException,
            JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        // Reads the public uuid field of the symptom. The reply goes through parseDiagnose, the
        // same parser that saveDiagnose uses.
        params.put("symptomUuid", symptom.uuid);
        params.put("hospitalId", hospitalId);

        JSONObject rootObj = client.request(ServerConfig.getDiagnoseBySymptomUrl(), params, false);
        return resultHandler.parseDiagnose(rootObj);
    }

    @Override
    public DiagnoseEntity saveDiagnose(DiagnoseEntity diagnose, String hospitalId) throws OperationFailedException,
            JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("diagnoseUuid", diagnose.uuid);
        // diagnose.selected is sent under the key isSelect. The method returns the entity that
        // parseDiagnose builds from the reply, not the argument it was given.
        params.put("isSelect", diagnose.selected);
        params.put("hospitalId", hospitalId);

        JSONObject rootObj = client.request(ServerConfig.getSaveDiagnoseUrl(), params, false);
        return resultHandler.parseDiagnose(rootObj);

    }

    @Override
    public PagedResult<CardInfo> fetchMessages(String cardNo) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("hospitalId", "");
        params.put("cardNo", cardNo);

        JSONObject rootObj = client.request(ServerConfig.getFetchMessagesUrl(), params, true);
        // parseMessagePage turns the reply into a page of CardInfo items.
        return resultHandler.parseMessagePage(rootObj);
    }

    @Override
    public ReportDetailInfoEntity getReportDetail(ReportEntity entity) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("hospitalId", "");
        // Only entity.reportId is read from the argument.
        params.put("reportId", entity.reportId);

        JSONObject rootObj = client.request(ServerConfig.getReportDetailUrl(), params, true);
        return resultHandler.parseReportDetail(rootObj);
    }

    @Override
    public void setSessionId(String sessionId) {
        // Stores the given id in client. No request is sent.
        client.setSessionId(sessionId);
    }

    @Override
    public void setServerHost(String hospitalCode) {
        // Passes the hospital code to client.setServerHost unchanged. No ServerConfig reload is
        // triggered here.
        client.setServerHost(hospitalCode);
    }

    /**
     * The signed-in account's name, null when signed out.
     */
    @Override
    public String getAccountName() {
        // Reads the username from the same UserData object that getUserData returns.
        return client.currentUser().getUsername();
    }

    @Override
    public boolean uploadImage(File file) throws OperationFailedException, JSONException {
        MultipartEntity builder = new MultipartEntity();
        builder.addPart("upload", new FileBody(file, "image/*"));
        JSONObject rootObj = client.request(ServerConfig.getUploadImageUrl(), builder, true);
        // parseSuccess turns the reply into the boolean returned here.
        return resultHandler.parseSuccess(rootObj);
    }

    @Override
    public PagedList<CareItemEntity> fetchPagedItems(int pageNo, int pageSize, int type)
            throws OperationFailedException, JSONException {
        JSONObject params = new JSONObject();
        // Chaining works because JSONObject.put returns the same object.
        params.put("pageNo", pageNo).put("pageSize", pageSize);
        // A negative type leaves state out of the body. For example, type -1 sends only pageNo and
        // pageSize, while type 0 or above adds state.
        if (type >= 0) {
            params.put("state", type);
        }
        JSONObject rootObject = client.request(ServerConfig.getFetchPagedItemsUrl(), params, true);
        return resultHandler.parsePagedItems(rootObject);
    }

    @Override
    public Integer getCouponCount(String orderNo) throws OperationFailedException, JSONException {
        JSONObject param = new JSONObject();
        param.put("orderNo", orderNo);
        JSONObject rootObject = client.request(ServerConfig.getOrderNoUrl(), param, true);
        // parseCount converts the reply into the Integer returned.
        return resultHandler.parseCount(rootObject);
    }

    @Override
    public UserData getUserData() {
        return client.currentUser();
    }

    @Override
    public int countByUser(String cardNo, long patientId) throws OperationFailedException, JSONException {
        JSONObject params = new JSONObject();
        // cardNo is sent under the key extend, next to patientId, and the result is read with
        // parseStatusCode.
        params.put("extend", cardNo);
        params.put("patientId", patientId);

        JSONObject rootObj = client.request(ServerConfig.getCountByUserUrl(), params, true);
        return resultHandler.parseStatusCode(rootObj);
    }

    @Override
    public int getQueueNumber(String orderNo) throws OperationFailedException, JSONException {
        JSONObject param = new JSONObject();
        param.put("orderNo", orderNo);
        // Uses the same URL, the same orderNo body and the same parseCount as getCouponCount. A
        // change to getOrderNoUrl or to parseCount therefore affects both methods.
        JSONObject rootObject = client.request(ServerConfig.getOrderNoUrl(), param, true);
        return resultHandler.parseCount(rootObject);
    }

    @Override
    public List<ShiftTable> getShiftTables(String deptId, String doctorId, int flag)
            throws OperationFailedException, ParseException, JSONException {
        JSONObject params = new JSONObject();
        params.put("hospDeptId", deptId);
        params.put("doctorId", doctorId);
        // deptId is sent as hospDeptId and flag is sent as type. The declared ParseException can
        // come only from parseShiftTables.
        params.put("type", flag);

        JSONObject rootObj = client.request(ServerConfig.getShiftTablesUrl(), params, false);
        return resultHandler.parseShiftTables(rootObj);
    }

    @Override
    public List<JiuZhenKaEntity> getJiuZhenKa(String hospitalId, long patientId) throws OperationFailedException,
            JSONException {
        JSONObject params = new JSONObject();
        // The body carries patientId alone. queryJiuZhenKa also sends hospitalId and uses a
        // different URL, and both replies go through parseJiuZhenKaList.
        params.put("patientId", patientId);

        JSONObject rootObj = client.request(ServerConfig.getJiuZhenKaUrl(), params, true);
        return resultHandler.parseJiuZhenKaList(rootObj);
    }

    @Override
    public List<JiuZhenKaEntity> queryJiuZhenKa(String hospitalId, long patientId) throws OperationFailedException,
            JSONException {
        JSONObject params = new JSONObject();
        params.put("hospitalId", hospitalId);
        params.put("patientId", patientId);

        JSONObject rootObj = client.request(ServerConfig.getJiuZhenKaByDateUrl(), params, true);
        return resultHandler.parseJiuZhenKaList(rootObj);
    }

    @Override
    public String getToken(String hospitalId, long patientId) throws OperationFailedException, JSONException {
        JSONObject params = new JSONObject();
        params.put("hospitalId", hospitalId);
        params.put("patientId", patientId);

        JSONObject rootObj = client.request(ServerConfig.getTokenUrl(), params, true);
        return resultHandler.parseStringResult(rootObj);
    }

    @Override
    public void updateStatus(String mobile, String captchaContent, int operation) throws OperationFailedException,
            JSONException {
        JSONObject params = new JSONObject();
        params.put("mobile", mobile);
        // captchaContent is sent under checkCode and operation under type. The reply is checked
        // with handleDelete, and nothing is returned.
        params.put("checkCode", captchaContent);
        params.put("type", operation);

        JSONObject rootObj = client.request(ServerConfig.getUpdateStatusUrl(), params, false);
        resultHandler.handleDelete(rootObj);
    }

    @Override
    public int createAppointment(String orderNo, String idCardNo, String cardNo, String name, String mobile,
            int type) throws OperationFailedException, JSONException {
        JSONObject params = new JSONObject();
        // The keys differ from the parameter names: idCardNo becomes idcardNo and cardNo becomes
        // jkkNo. parseIntResult supplies the returned int.
        params.put("orderNo", orderNo);
        params.put("idcardNo", idCardNo);
        params.put("jkkNo", cardNo);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("type", type);

        JSONObject rootObj = client.request(ServerConfig.getCreateAppointmentUrl(), params, true);
        return resultHandler.parseIntResult(rootObj);
    }

    @Override
    public PagedResult<DoctorBriefEntity> searchDoctors(DoctorSearchParamEntity param)
            throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = null;
        PagedResult<DoctorBriefEntity> result = null;

        // Search type 2 sends only the department, as hospDeptId, to the department URL and parses
        // the reply with parseDoctorSearchPage. Every other type runs the full keyword search
        // below, which has its own URL and parser.
        if (param.getSearchType() == 2) {

            JSONObject params = new JSONObject();
            params.put("hospDeptId", param.getDepartment());

            rootObj = client.request(ServerConfig.getDoctorSearchByDeptUrl(), params, false);
            result = resultHandler.parseDoctorSearchPage(rootObj);

        } else {

            JSONObject params = new JSONObject();
            params.put("pageNo", param.getPageNo());
            params.put("pageSize", param.getPageSize());
            params.put("q", param.getKeyword());
            params.put("doctor", param.getDoctor());
            params.put("hospital", param.getHospital());
            params.put("department", param.getDepartment());
            // area, contract and haoyuan are sent only when they are zero or above. For example,
            // area -1 with contract 0 sends contract but no area.
            if (param.getArea() >= 0) {
                params.put("area", param.getArea());
            }
            if (param.getContract() >= 0) {
                params.put("contract", param.getContract());
            }
            if (param.getHaoyuan() >= 0) {
                params.put("haoyuan", param.getHaoyuan());
            }
            // committee is always sent, whatever its value.
            params.put("committee", param.getCommittee());

            rootObj = client.request(ServerConfig.getSearchUrl(), params, false);
            result = resultHandler.parseDoctorPage(rootObj);
        }

        return result;
    }

    @Override
    public MyReportListEntity getReportList(String hospitalId, String mobile) throws OperationFailedException,
            JSONException {
        JSONObject param = new JSONObject();
        param.put("hospitalId", hospitalId);
        param.put("mobile", mobile);

        JSONObject rootObject = client.request(ServerConfig.getReportListUrl(), param, true);

        // Shares parseReportList with getReportListByPage. The two differ only in the URL and in
        // sending hospitalId and mobile instead of page fields.
        return resultHandler.parseReportList(rootObject);
    }

    @Override
    public MyReportListEntity getReportListByPage(int pageNo, int pageSize) throws OperationFailedException,
            JSONException {
        JSONObject param = new JSONObject();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);

        JSONObject rootObject = client.request(ServerConfig.getReportListByPageUrl(), param, true);

        return resultHandler.parseReportList(rootObject);
    }

    @Override
    public MyReportDetailEntity getReportDetailByNo(String hospitalId, String reportNo) throws OperationFailedException,
            JSONException {
        JSONObject param = new JSONObject();
        param.put("hospitalId", hospitalId);
        // reportNo is sent under the key reportId, just as getReportDetailById sends its argument.
        // The two methods differ only in the URL they call.
        param.put("reportId", reportNo);

        JSONObject rootObject = client.request(ServerConfig.getReportDetailByNoUrl(), param, true);

        return resultHandler.parseMyReportDetail(rootObject);
    }

    @Override
    public MyReportDetailEntity getReportDetailById(String hospitalId, String reportId) throws OperationFailedException,
            JSONException {
        JSONObject param = new JSONObject();
        param.put("hospitalId", hospitalId);
        param.put("reportId", reportId);

        JSONObject rootObject = client.request(ServerConfig.getReportDetailByIdUrl(), param, true);

        return resultHandler.parseMyReportDetail(rootObject);
    }

    @Override
    public void saveDraft(String reportId, String reportTime, String clinicNo) throws OperationFailedException,
            JSONException {
        JSONObject param = new JSONObject();
        param.put("reportId", reportId);
        param.put("reportTime", reportTime);
        param.put("clinicNo", clinicNo);

        JSONObject rootObject = client.request(ServerConfig.getSaveDraftUrl(), param, true);

        // The reply is only checked. Nothing from it reaches the caller unless checkResponse
        // throws.
        resultHandler.checkResponse(rootObject);

    }

    @Override
    public void deleteRecord(String reportId) throws OperationFailedException, JSONException {
        JSONObject param = new JSONObject();
        param.put("reportId", reportId);

        JSONObject rootObject = client.request(ServerConfig.getDeleteRecordUrl(), param, true);
        resultHandler.checkResponse(rootObject);
    }

    @Override
    public List<String> getAvailableDates(String keyword, int pageSize, String state) throws OperationFailedException,
            JSONException {
        JSONObject param = new JSONObject();
        param.put("q", keyword);
        // pageSize is sent as limit and state is sent as type.
        param.put("limit", pageSize);
        param.put("type", state);
        JSONObject rootObject = client.request(ServerConfig.getAvailableDatesUrl(), param, false);
        return resultHandler.parseStringList(rootObject);
    }

    @Override
    public SurveyEntity getSurvey(String identifier, int type) throws OperationFailedException, JSONException {
        JSONObject rootObject = client.request(ServerConfig.getSurveyUrl(),
                new JSONObject().put("hospitalId", identifier).put("category", type).put("offset", 1).put("size", 2), false);
        return resultHandler.parseSurvey(rootObject);
    }

    @Override
    public DepartmentDetailEntity getDepartmentDetail(String identifier) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("hospDeptId", identifier);

        JSONObject rootObj = client.request(ServerConfig.getDepartmentDetailUrl(), params, false);
        return resultHandler.parseDepartmentDetail(rootObj);
    }

    @Override
    public List<DoctorDeptId> getDoctorsByDept(String identifier) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("hospDeptId", identifier);

        JSONObject rootObj = client.request(ServerConfig.getDoctorsByDeptUrl(), params, false);
        return resultHandler.parseDoctorDeptIds(rootObj);
    }

    @Override
    public List<DeptImgsEntity> getDeptImages(String identifier) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        // Sends the same hospDeptId body as getDepartmentDetail and getDoctorsByDept. Only the URL
        // and the parser differ among the three.
        params.put("hospDeptId", identifier);

        JSONObject rootObj = client.request(ServerConfig.getDeptImagesUrl(), params, false);
        return resultHandler.parseDeptImages(rootObj);
    }

    @Override
    public List<FeeMListEntity> getFeeMList(String cardNo) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);

        JSONObject rootObj = client.request(ServerConfig.getFeeSummariesUrl(), params, true);
        // getFeeDetails sends the same cardNo body to a different URL and parses it with
        // parseFeeZList instead.
        return resultHandler.parseFeeMList(rootObj);
    }

    @Override
    public List<FeeZListEntity> getFeeDetails(String cardNo) throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);

        JSONObject rootObj = client.request(ServerConfig.getFeeDetailsUrl(), params, true);
        return resultHandler.parseFeeZList(rootObj);
    }

    @Override
    public List<FeeZItemEntity> getFeeItemDetails(String cardNo, String hospitalizedNumber)
            throws OperationFailedException, JSONException {
        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);
        params.put("hospitalizedNumber", hospitalizedNumber);

        JSONObject rootObj = client.request(ServerConfig.getFeeItemDetailsUrl(), params, true);
        return resultHandler.parseFeeZItems(rootObj);
    }

    @Override
    public List<FeeMListEntity> getFeeItems(String cardNo, String deptId, String costDate, String invoiceCode)
            throws OperationFailedException, JSONException {
        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);
        params.put("deptId", deptId);
        params.put("costDate", costDate);
        params.put("invoiceCode", invoiceCode);

        JSONObject rootObj = client.request(ServerConfig.getFeeItemsUrl(), params, true);
        // The reply is parsed with parseFeeMList, the same parser getFeeMList uses, so both
        // methods return FeeMListEntity lists.
        return resultHandler.parseFeeMList(rootObj);
    }

    @Override
    public PagedList<ClinicalRecordEntity> fetchPagedRecords(String q, int pageNo, int pageSize)
            throws OperationFailedException, JSONException {
        JSONObject param = new JSONObject();
        param.put("pageNo", pageNo).put("pageSize", pageSize).put("q", q);
        // Posts to getSearchUrl, the same URL as the keyword branch of searchDoctors, but sends
        // only pageNo, pageSize and q and parses the reply with parsePagedRecords.
        JSONObject rootObject = client.request(ServerConfig.getSearchUrl(), param, false);
        return resultHandler.parsePagedRecords(rootObject);
    }

    @Override
    public AdviceEntity fetchAdvice(AdviceEntity adviceEntity, int start, int size)
            throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObject = client.request(ServerConfig.getFetchAdviceUrl(),
                generator.buildPagedSearchRequest(adviceEntity.id, start, size), false);
        return resultHandler.parseAdvice(rootObject);
    }
    
    @Override
    public PatientRecordEntity fetchPatientRecord(PatientRecordEntity patientRecordEntity) throws OperationFailedException, JSONException{
        refreshConfigIfNeeded();
        
        // Only the patientId and hospitalId fields of the argument go into the request.
        JSONObject rootObject = client.request(ServerConfig.getPatientRecordUrl(), generator.buildPatientRecordRequest(patientRecordEntity.patientId, patientRecordEntity.hospitalId), false);
        
        return resultHandler.parseRecord(rootObject);
    }

    @Override
    public SubmitOrderResult submitOrderForPatient(OrderSubmitEntity entity, String extrainfo)
            throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        // Differs from submitOrder only in the URL and in the builder, which also takes extrainfo.
        // Both methods parse the reply with parseSubmitResult.
        JSONObject rootObj = client.request(ServerConfig.getSubmitOrderForPatientUrl(),
                generator.buildOrderSubmitRequest(entity, extrainfo), true);
        return resultHandler.parseSubmitResult(rootObj);
    }
    
    @Override
    public void bindCard(String patientId, String idCard, String contactNo) throws OperationFailedException, JSONException{
        refreshConfigIfNeeded();
        
        JSONObject rootObject = client.request(ServerConfig.getBindCardUrl(), generator.buildBindRequest(patientId, idCard, contactNo), true);
        
        resultHandler.handleCreate(rootObject);
    }
    
    @Override
    public void updateContact(ContactEntity contactEntity, String extrainfo) throws OperationFailedException, JSONException{
        refreshConfigIfNeeded();
        
        JSONObject rootObject = client.request(ServerConfig.getUpdateContactUrl(), generator.buildContactUpdateRequest(contactEntity, extrainfo), true);
        
        // The id from parseId is not returned here, unlike in saveContact.
        resultHandler.parseId(rootObject);
    }
    
    @Override
    public List<PrescriptionRecordEntity> getPrescriptionRecords(String patientId) throws OperationFailedException, JSONException{
        refreshConfigIfNeeded();
        
        JSONObject rootObject = client.request(ServerConfig.getPrescriptionRecordsUrl(), generator.buildPatientIdRequest(patientId), true);
        
        return resultHandler.parsePrescriptionRecords(rootObject);
    }
    
    @Override
    public PrescriptionInfoEntity getPrescriptionInfo(String presNo) throws OperationFailedException, JSONException{
        refreshConfigIfNeeded();
        
        JSONObject rootObject = client.request(ServerConfig.getPrescriptionInfoUrl(), generator.buildPresNoRequest(presNo), true);
        
        return resultHandler.parsePrescriptionInfo(rootObject);
    }

    @Override
    public PagedResult<AppointmentOrder> fetchAppointmentOrders(int start, int size) throws OperationFailedException,
            ParseException, JSONException {
        refreshConfigIfNeeded();

        // fetchAppointmentOrders, fetchAppointmentOrderPage and fetchOrdersByPage all post to
        // getAppointmentOrdersUrl and parse with parseAppointmentOrders. Only the builder differs:
        // buildPagedRequest here and buildRangeRequest next.
        JSONObject rootObj = client.request(ServerConfig.getAppointmentOrdersUrl(),
                generator.buildPagedRequest(start, size), true);
        return resultHandler.parseAppointmentOrders(rootObj);
    }

    @Override
    public PagedResult<AppointmentOrder> fetchAppointmentOrderPage(int start, int size) throws OperationFailedException,
            ParseException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getAppointmentOrdersUrl(),
                generator.buildRangeRequest(start, size), true);
        return resultHandler.parseAppointmentOrders(rootObj);
    }

    @Override
    public PagedResult<AppointmentOrder> fetchOrdersByPage(int pageSize, int state) throws OperationFailedException,
            ParseException, JSONException {
        refreshConfigIfNeeded();

        // Same URL again, built with buildPageSizeStateRequest from pageSize and state.
        JSONObject rootObj = client.request(ServerConfig.getAppointmentOrdersUrl(),
                generator.buildPageSizeStateRequest(pageSize, state), true);
        return resultHandler.parseAppointmentOrders(rootObj);
    }

    @Override
    public List<SubHospitalEntity> getSubHospitals() throws OperationFailedException, JSONException {
        refreshConfigIfNeeded();

        JSONObject rootObj = client.request(ServerConfig.getSubHospitalsUrl(),
                generator.buildBaseRequest(), false);
        return resultHandler.parseSubHospitals(rootObj);
    }
    
    @Override
    public ReportInfoEntity getReportInfo(String mobile, String cardNo, String name) throws OperationFailedException, JSONException{
        JSONObject params = new JSONObject();
        params.put("hospitalId", "");
        params.put("mobile", mobile);
        params.put("cardNo", cardNo);
        params.put("name", name);
        
        JSONObject rootObj = client.request(ServerConfig.getReportInfoUrl(), params, true);
        return resultHandler.parseReportInfo(rootObj);
    }

    @Override
    public String getDeviceId() {
        // Declares no checked exceptions and runs no resultHandler step. The reply object is
        // serialized whole with toString and returned as the device id string.
        JSONObject rootObj = client.request(ServerConfig.getDeviceIdUrl(), new JSONObject(), false);

        return rootObj.toString();
    }

}
