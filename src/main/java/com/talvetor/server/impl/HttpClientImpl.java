/*
 * Sends every call as one POST and returns the reply body parsed as a JSONObject. JSON bodies go
 * as UTF-8 text, and multipart bodies are first buffered whole in memory. The session values live
 * in fields that the constructor restores from preferences. The setters change only those fields,
 * so a new session outlasts a restart only after save() is called. I/O and JSON-parsing failures
 * leave as an unchecked IllegalStateException, not as a checked exception.
 */
package com.talvetor.server.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.HttpClient;
import com.talvetor.server.entity.UserData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpClient over HttpURLConnection. The hospital code goes in the "hospitalCode" header of every
 * request, the session token in the "authentication" header of the signed-in ones. The session is
 * kept in the application's preferences "session".
 */
@Singleton
public class HttpClientImpl implements HttpClient {
    private final Application application;
    /**
     * The constructor does not restore this and save does not write it, so after each start no
     * hospitalCode header goes out until setServerHost is called.
     */
    private String hospitalCode;
    private String authentication;
    private String username;
    private String userId;

    @Inject
    public HttpClientImpl(Application application) {
        this.application = application;
        SharedPreferences preferences = preferences();
        authentication = preferences.getString("authentication", null);
        username = preferences.getString("username", null);
        userId = preferences.getString("userId", null);
    }

    @Override
    public JSONObject request(String url, JSONObject body, boolean signedIn) {
        return post(url, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8), signedIn);
    }

    @Override
    public JSONObject request(String url, MultipartEntity body, boolean signedIn) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            body.writeTo(out);
        } catch (IOException e) {
            throw failure(e);
        }
        // The entity's content type carries the multipart boundary, so it has to come from the
        // entity to match the bytes written above.
        return post(url, body.getContentType().getValue(), out.toByteArray(), signedIn);
    }

    private JSONObject post(String url, String contentType, byte[] body, boolean signedIn) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting may take up to 10 s and each read may wait up to 30 s; a timeout is an
            // IOException and is reported as the network failure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            if (hospitalCode != null) {
                connection.setRequestProperty("hospitalCode", hospitalCode);
            }
            // With signedIn false the token is left off even while a session exists.
            if (signedIn && authentication != null) {
                connection.setRequestProperty("authentication", authentication);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // For an HTTP error status getInputStream throws IOException, so a 4xx or 5xx reply
            // ends in the same network failure and its body is not parsed.
            try (InputStream in = connection.getInputStream()) {
                // The whole reply is read as UTF-8 text and must be one JSON object; an array or
                // plain text throws JSONException.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            throw failure(e);
        }
    }

    /**
     * ExceptionUtil shows the message of an IllegalStateException: here the network-failure text.
     */
    private IllegalStateException failure(Exception cause) {
        return new IllegalStateException(application.getString(R.string.util_exception_io), cause);
    }

    private SharedPreferences preferences() {
        return application.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    @Override
    public void setServerHost(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    @Override
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void save() {
        // commit writes before returning; a null value stores no key, so it reads back as null in
        // the constructor.
        preferences().edit().putString("authentication", authentication).putString("username", username)
                .putString("userId", userId).commit();
    }

    @Override
    public void clearSession() {
        authentication = null;
        username = null;
        userId = null;
        // clear() empties the whole "session" file, including any keys other than these three.
        preferences().edit().clear().commit();
    }

    /**
     * The session id is the authentication token.
     */
    @Override
    public void setSessionId(String sessionId) {
        // Shares the field with setAuthentication, so whichever of the two is called last decides
        // the token that is sent.
        authentication = sessionId;
    }

    @Override
    public String getSessionId() {
        return authentication;
    }

    @Override
    public boolean isLoggedIn() {
        return authentication != null;
    }

    @Override
    public UserData currentUser() {
        UserData user = new UserData();
        user.setUserId(userId);
        user.setUsername(username);
        user.setToken(authentication);
        user.setSessionId(authentication);
        return user;
    }
}
