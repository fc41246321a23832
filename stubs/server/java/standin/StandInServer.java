/*
 * Stand-in for the hospital's server that the app reaches through ServerConfig's URLs
 * (http://127.0.0.1:18080/api/<endpoint>, a POST of JSON). It answers from seed.json and from
 * what the app stores: accounts and passwords are checked, sessions issued and checked, lists
 * filtered and paged by the request's values. Every reply is {"flag":0,"data":...} or
 * {"flag":1,"msg":...}. Files (avatars, department images, the patch, the apk) are served
 * under /files/.
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public static final int PORT = 18080;
    /** Answered without a session; every other endpoint needs the "authentication" header of one. */
    private static final List<String> OPEN = Arrays.asList("subHospitals", "hospitalDetail", "departments", "search",
            "doctorSearchByDept", "doctorDetail", "shiftTables", "departmentDetail", "deptImages", "doctorsByDept",
            "bindAccount", "sendFeedback", "versionInfo", "deviceId", "updateSetting", "updateStatus");
    private static final String[] CONTACT_FIELDS = {"name", "cardNo", "phone", "age", "birthday", "gender"};

    /**
     * All the server's data: the seed, then what the app stores ("accounts", "sessions" token ->
     * account, "codes" mobile -> verify code sent, "feedback", contacts in each account). Tests may
     * read and change it, synchronized on it.
     */
    public final JSONObject db;
    private final Random random = new Random();
    private HttpServer server;

    public StandInServer() throws IOException, JSONException {
        db = new JSONObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply = path.startsWith("/files/") ? resource(path.substring(1)) : reply(path.substring(path.lastIndexOf('/') + 1),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), exchange.getRequestHeaders());
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        if (reply != null) {
            exchange.getResponseBody().write(reply);
        }
        exchange.close();
    }

    private byte[] reply(String endpoint, String body, Headers headers) {
        String reply;
        try {
            synchronized (db) {
                reply = answer(endpoint, body.startsWith("{") ? new JSONObject(body) : new JSONObject(), headers).toString();
            }
        } catch (Exception e) {
            reply = "{\"flag\":1,\"msg\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        return reply.getBytes(StandardCharsets.UTF_8);
    }

    private JSONObject answer(String endpoint, JSONObject request, Headers headers) throws Exception {
        String token = String.valueOf(headers.getFirst("authentication"));
        JSONObject account = null;
        if (!OPEN.contains(endpoint)) {
            String username = db.getJSONObject("sessions").optString(token, null);
            if (username == null) {
                throw new IllegalArgumentException("请先登录");
            }
            account = db.getJSONObject("accounts").getJSONObject(username);
        }
        switch (endpoint) {
        case "subHospitals":
            return ok(db.get("subHospitals"));
        case "hospitalDetail":
            return ok(found(db.getJSONObject("hospitals").optJSONObject(String.valueOf(headers.getFirst("hospitalCode"))), "没有这家医院"));
        case "departments":
            return ok(page(db.getJSONArray("departments"), request).get("items"));
        case "search":
            return ok(page(select(db.getJSONArray("doctors"), request, "deptId", "department", "haoyuan", "haoyuan", "contract", "contract"), request));
        case "doctorSearchByDept":
            return ok(page(select(db.getJSONArray("doctors"), request, "deptId", "hospDeptId"), new JSONObject()));
        case "doctorDetail":
            return ok(first(select(db.getJSONArray("doctors"), request, "id", "id"), "没有这位医生"));
        case "shiftTables":
            return ok(select(db.getJSONArray("shifts"), request, "hospDeptId", "hospDeptId", "doctorId", "doctorId"));
        case "departmentDetail":
            return ok(found(db.getJSONObject("deptDetails").optJSONObject(request.optString("hospDeptId")), "没有这个科室"));
        case "deptImages":
            return ok(list("deptImages", request.optString("hospDeptId")));
        case "doctorsByDept":
            return ok(list("deptExperts", request.optString("hospDeptId")));
        case "bindAccount":
            return bind(request.optString("username"), request.optString("password"));
        case "logout":
            db.getJSONObject("sessions").remove(token);
            return ok(null);
        case "sendFeedback":
            db.getJSONArray("feedback").put(request.put("content", decrypt(request.getString("content"))));
            return ok(null);
        case "versionInfo":
            return ok(db.get("version"));
        case "deviceId":
            return new JSONObject(found(db.optJSONObject("patch"), "没有补丁").toString()).put("flag", 0);
        case "updateSetting":
            if (request.optString("mobile").isEmpty()) {
                throw new IllegalArgumentException("请输入手机号码");
            }
            db.getJSONObject("codes").put(request.getString("mobile"), String.format("%06d", random.nextInt(1000000)));
            return ok(null);
        case "updateStatus":
            checkCode(request.optString("mobile"), request.optString("checkCode"));
            return ok(null);
        case "personalInfo":
            return ok(account.get("info"));
        case "updatePersonalInfo":
            return updatePersonalInfo(account.getJSONObject("info"), request);
        case "contacts":
            return ok(account.get("contacts"));
        case "contact":
            return ok(contact(account, request.optString("contactId")));
        case "saveContact":
            JSONObject added = copy(withBirthday(request), new JSONObject().put("id", nextId()).put("defaultFlag", 0).put("editable", true),
                    CONTACT_FIELDS);
            return saved(account.getJSONArray("contacts").put(added), added, request.optInt("defaultFlag") == 1);
        case "updateContact":
            return saved(account.getJSONArray("contacts"), copy(withBirthday(request), contact(account, request.optString("id")), CONTACT_FIELDS),
                    request.optInt("defaultFlag") == 1);
        case "deleteContact":
            account.getJSONArray("contacts").remove(indexOf(account.getJSONArray("contacts"), request.optString("contactId")));
            return ok(null);
        case "jiuZhenKa":
        case "jiuZhenKaByDate":
            return ok(list("cards", contact(account, request.optString("patientId")).optString("cardNo")));
        case "token":
            JSONArray cards = list("cards", contact(account, request.optString("patientId")).optString("cardNo"));
            return ok(cards.length() == 0 ? "" : cards.getJSONObject(0).getString("id"));
        case "feeSummaries":
            return ok(list("visits", request.optString("cardNo")));
        case "feeItems":
            return ok(first(select(list("visits", request.optString("cardNo")), request, "recordId", "invoiceCode", "deptId",
                    "deptId"), "没有这次就诊").get("items"));
        case "feeDetails":
            return ok(list("stays", request.optString("cardNo")));
        case "feeItemDetails":
            return ok(first(select(list("stays", request.optString("cardNo")), request, "inpatientTimes",
                    "hospitalizedNumber"), "没有这次住院").get("items"));
        default:
            throw new IllegalArgumentException("不支持的请求：" + endpoint);
        }
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("flag", 0).put("data", data);
    }

    private static JSONObject found(JSONObject item, String message) {
        if (item == null) {
            throw new IllegalArgumentException(message);
        }
        return item;
    }

    private static JSONObject first(JSONArray items, String message) throws JSONException {
        return found(items.optJSONObject(0), message);
    }

    /**
     * The list kept under key in the map db[map], an empty one when there is none.
     */
    private JSONArray list(String map, String key) throws JSONException {
        JSONArray list = db.getJSONObject(map).optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    /**
     * The items whose field equals the request's value, for each pair (field, request key) whose
     * request value is given.
     */
    private static JSONArray select(JSONArray items, JSONObject request, String... pairs) throws JSONException {
        JSONArray selected = new JSONArray();
        next:
        for (int i = 0; i < items.length(); i++) {
            for (int k = 0; k < pairs.length; k += 2) {
                String wanted = request.optString(pairs[k + 1]);
                if (!wanted.isEmpty() && !wanted.equals(items.getJSONObject(i).optString(pairs[k]))) {
                    continue next;
                }
            }
            selected.put(items.get(i));
        }
        return selected;
    }

    /**
     * Page pageNo (from 1) of pageSize items; all of them while pageSize is not given.
     */
    private static JSONObject page(JSONArray items, JSONObject request) throws JSONException {
        int size = request.optInt("pageSize") > 0 ? request.optInt("pageSize") : Math.max(items.length(), 1);
        int from = (Math.max(request.optInt("pageNo"), 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(items.length(), from + size); i++) {
            page.put(items.get(i));
        }
        return new JSONObject().put("totalPages", (items.length() + size - 1) / size).put("totalCount", items.length())
                .put("items", page);
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String key : keys) {
            if (!from.optString(key).isEmpty()) {
                to.put(key, from.get(key));
            }
        }
        return to;
    }

    private String nextId() throws JSONException {
        db.put("nextId", db.getInt("nextId") + 1);
        return String.valueOf(db.getInt("nextId"));
    }

    /**
     * Signs in: a known account must give its password; an unknown name is bound as a new account
     * with the password given.
     */
    private JSONObject bind(String username, String password) throws Exception {
        if (username.isEmpty() || password.isEmpty()) {
            throw new IllegalArgumentException("请输入账号和密码");
        }
        JSONObject accounts = db.getJSONObject("accounts");
        if (!accounts.has(username)) {
            JSONObject account = new JSONObject(db.getJSONObject("newAccount").toString()).put("password", password);
            String id = nextId();
            account.getJSONObject("info").put("userId", id).put("personId", id).put("patientId", id).put("userName", username)
                    .put("userTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            accounts.put(username, account);
        }
        JSONObject account = accounts.getJSONObject(username);
        if (!account.getString("password").equals(password)) {
            throw new IllegalArgumentException("账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        db.getJSONObject("sessions").put(token, username);
        return ok(null).put("authentication", token).put("userId", account.getJSONObject("info").getString("userId"));
    }

    private void checkCode(String mobile, String code) throws JSONException {
        if (code.isEmpty() || !code.equals(db.getJSONObject("codes").optString(mobile))) {
            throw new IllegalArgumentException("验证码错误");
        }
    }

    /**
     * A new mobile needs the code sent to it; name, ID card number and sex are changed as given.
     */
    private JSONObject updatePersonalInfo(JSONObject info, JSONObject request) throws JSONException {
        String mobile = request.optString("mobile");
        if (!mobile.isEmpty() && !mobile.equals(info.optString("mobile"))) {
            checkCode(mobile, request.optString("checkCode"));
            db.getJSONObject("codes").remove(mobile);
        }
        copy(request, info, "name", "mobile", "cardNo");
        if (request.optInt("gender") > 0) {
            info.put("gender", request.getInt("gender"));
        }
        return ok(null);
    }

    /**
     * A contact sent with an ID number and no birthday gets the birthday of the number's digits
     * 7-14 and the age in whole years today, as the hospital's server derives them.
     */
    private static JSONObject withBirthday(JSONObject request) throws JSONException {
        if (!request.optString("cardNo").isEmpty() && request.optString("birthday").isEmpty()) {
            LocalDate birthday = LocalDate.parse(request.getString("cardNo").substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            request.put("birthday", birthday.toString())
                    .put("age", String.valueOf(Period.between(birthday, LocalDate.now()).getYears()));
        }
        return request;
    }

    private static int indexOf(JSONArray contacts, String id) throws JSONException {
        for (int i = 0; i < contacts.length(); i++) {
            if (contacts.getJSONObject(i).getString("id").equals(id)) {
                return i;
            }
        }
        throw new IllegalArgumentException("没有这位就诊人");
    }

    private static JSONObject contact(JSONObject account, String id) throws JSONException {
        JSONArray contacts = account.getJSONArray("contacts");
        return contacts.getJSONObject(indexOf(contacts, id));
    }

    /**
     * Makes the saved contact the default one when asked, or when it is the only one; replies with
     * its id.
     */
    private static JSONObject saved(JSONArray contacts, JSONObject contact, boolean makeDefault) throws JSONException {
        for (int i = 0; i < contacts.length(); i++) {
            JSONObject other = contacts.getJSONObject(i);
            if (makeDefault || contacts.length() == 1) {
                other.put("defaultFlag", other == contact ? 1 : 0);
            }
        }
        return ok(contact.get("id"));
    }

    private static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec("talvetor-palm-hospital-k".getBytes(StandardCharsets.US_ASCII))));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
