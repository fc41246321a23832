/*
 * Keeps one process-wide base URL and builds every endpoint URL by appending a fixed path to it.
 * setUrls picks the debug or release URL once. needsReload reports whether that has happened. Each
 * getter then concatenates the chosen base with its own path. Because the base is a static field,
 * any later setUrls call changes the result of every getter that runs afterwards.
 */
package com.talvetor.server.config;

/**
 * The server's URLs: the base URL of the chosen mode (from url.xml) followed by each endpoint's
 * path.
 */
public class ServerConfig {
    /**
     * Stays null until setUrls runs. It is also null if the URL that setUrls chose was itself
     * null.
     */
    private static String baseUrl;

    /**
     * When debug is true, releaseUrl is ignored, and the reverse when it is false. For example,
     * setUrls("D/", "R/", true) makes getLogoutUrl return "D/logout".
     */
    public static void setUrls(String debugUrl, String releaseUrl, boolean debug) {
        baseUrl = debug ? debugUrl : releaseUrl;
    }

    /**
     * True while no URL has been set.
     */
    public static boolean needsReload() {
        // If setUrls chose a null URL, this keeps returning true even after setUrls has been
        // called.
        return baseUrl == null;
    }

    /**
     * Plain string concatenation with no separator added, so the base must already end with
     * whatever the path needs. For example, base "R/" and path "token" give "R/token", while base
     * "R" gives "Rtoken". If baseUrl is still null, Java concatenation produces the text "null"
     * followed by the path.
     */
    private static String url(String path) {
        return baseUrl + path;
    }

    /**
     * Every getter below follows this same pattern, and each path literal is exactly the text
     * appended to the base. Renaming a literal changes the request URL that getter returns.
     */
    public static String getAppointmentOrderUrl() { return url("appointmentOrder"); }
    public static String getAppointmentOrdersUrl() { return url("appointmentOrders"); }
    public static String getAvailableDatesUrl() { return url("availableDates"); }
    public static String getBindAccountUrl() { return url("bindAccount"); }
    public static String getBindCardUrl() { return url("bindCard"); }
    public static String getCancelAppointmentUrl() { return url("cancelAppointment"); }
    public static String getCancelOrderUrl() { return url("cancelOrder"); }
    public static String getContactUrl() { return url("contact"); }
    public static String getContactsUrl() { return url("contacts"); }
    public static String getCountByUserUrl() { return url("countByUser"); }
    public static String getCreateAppointmentUrl() { return url("createAppointment"); }
    public static String getDeleteContactUrl() { return url("deleteContact"); }
    public static String getDeleteRecordUrl() { return url("deleteRecord"); }
    public static String getDepartmentDetailUrl() { return url("departmentDetail"); }
    public static String getDepartmentsUrl() { return url("departments"); }
    public static String getDeptImagesUrl() { return url("deptImages"); }
    public static String getDeviceIdUrl() { return url("deviceId"); }
    public static String getDiagnoseBySymptomUrl() { return url("diagnoseBySymptom"); }
    public static String getDoctorDetailUrl() { return url("doctorDetail"); }
    public static String getDoctorSearchByDeptUrl() { return url("doctorSearchByDept"); }
    public static String getDoctorsByDeptUrl() { return url("doctorsByDept"); }
    public static String getFeeDetailsUrl() { return url("feeDetails"); }
    public static String getFeeItemDetailsUrl() { return url("feeItemDetails"); }
    public static String getFeeItemsUrl() { return url("feeItems"); }
    public static String getFeeSummariesUrl() { return url("feeSummaries"); }
    public static String getFetchAdviceUrl() { return url("fetchAdvice"); }
    public static String getFetchMessagesUrl() { return url("fetchMessages"); }
    public static String getFetchPagedItemsUrl() { return url("fetchPagedItems"); }
    public static String getHospitalDetailUrl() { return url("hospitalDetail"); }
    public static String getJiuZhenKaByDateUrl() { return url("jiuZhenKaByDate"); }
    public static String getJiuZhenKaUrl() { return url("jiuZhenKa"); }
    public static String getLogoutUrl() { return url("logout"); }
    public static String getOrderInfoAltUrl() { return url("orderInfoAlt"); }
    public static String getOrderInfoUrl() { return url("orderInfo"); }
    public static String getOrderNoUrl() { return url("orderNo"); }
    public static String getOrgansUrl() { return url("organs"); }
    public static String getPatientRecordUrl() { return url("patientRecord"); }
    public static String getPersonalInfoUrl() { return url("personalInfo"); }
    public static String getPrescriptionInfoUrl() { return url("prescriptionInfo"); }
    public static String getPrescriptionRecordsUrl() { return url("prescriptionRecords"); }
    public static String getReportDetailByIdUrl() { return url("reportDetailById"); }
    public static String getReportDetailByNoUrl() { return url("reportDetailByNo"); }
    public static String getReportDetailUrl() { return url("reportDetail"); }
    public static String getReportInfoUrl() { return url("reportInfo"); }
    public static String getReportListByPageUrl() { return url("reportListByPage"); }
    public static String getReportListUrl() { return url("reportList"); }
    public static String getResetPasswordUrl() { return url("resetPassword"); }
    public static String getSaveContactUrl() { return url("saveContact"); }
    public static String getSaveDiagnoseUrl() { return url("saveDiagnose"); }
    public static String getSaveDraftUrl() { return url("saveDraft"); }
    public static String getSearchUrl() { return url("search"); }
    public static String getSendFeedbackUrl() { return url("sendFeedback"); }
    public static String getShiftTablesUrl() { return url("shiftTables"); }
    public static String getSubHospitalsUrl() { return url("subHospitals"); }
    public static String getSubmitCommentUrl() { return url("submitComment"); }
    public static String getSubmitOrderForPatientUrl() { return url("submitOrderForPatient"); }
    public static String getSubmitOrderUrl() { return url("submitOrder"); }
    public static String getSurveyUrl() { return url("survey"); }
    public static String getSymptomsUrl() { return url("symptoms"); }
    public static String getTokenUrl() { return url("token"); }
    public static String getUpdateContactUrl() { return url("updateContact"); }
    public static String getUpdatePersonalInfoUrl() { return url("updatePersonalInfo"); }
    public static String getUpdateSettingUrl() { return url("updateSetting"); }
    public static String getUpdateStatusUrl() { return url("updateStatus"); }
    public static String getUploadImageUrl() { return url("uploadImage"); }
    public static String getVersionInfoUrl() { return url("versionInfo"); }
}
