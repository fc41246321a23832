package com.talvetor.palm.wuhantongji.xmpp;

import android.content.Context;

/**
 * The push account: keeps the account it is given (the push connection itself is not part of
 * this app's build).
 */
public class XmppManager {

    public static void setAccount(Context context, int userId, String account) {
        context.getSharedPreferences("xmpp", Context.MODE_PRIVATE).edit()
                .putInt("user_id", userId).putString("account", account).commit();
    }
}
