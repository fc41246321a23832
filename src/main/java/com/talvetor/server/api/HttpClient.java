package com.talvetor.server.api;

import com.talvetor.server.entity.UserData;

import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONObject;

/**
 * Posts requests to the server and keeps the hospital code and the signed-in session that go with
 * them. A failed connection surfaces as an unchecked exception carrying the network-failure text.
 */
public interface HttpClient {
    public JSONObject request(String url, JSONObject body, boolean signedIn);

    public JSONObject request(String url, MultipartEntity body, boolean signedIn);

    public void setServerHost(String hospitalCode);

    public void setAuthentication(String authentication);

    public void setUsername(String username);

    public void setUserId(String userId);

    /**
     * Keeps the authentication, username and user id across restarts.
     */
    public void save();

    public void clearSession();

    public void setSessionId(String sessionId);

    public String getSessionId();

    public boolean isLoggedIn();

    public UserData currentUser();
}
