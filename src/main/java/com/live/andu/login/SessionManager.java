/*
 * Keeps the login session in shared preferences for the communication layer. clearSession
 * overwrites the stored apikey, token, user id, nickname and messaging token with empty strings.
 * isLoggedIn reports a session only while the stored apikey differs from that empty string.
 */
package com.live.andu.login;

import com.live.library_communication.api.CommunicationCallback;
import com.live.library_utils.SharedPreferencesTools;

public final class SessionManager implements CommunicationCallback {

    @Override
    public void clearSession() {
        SharedPreferencesTools.putString2("apikey", "");
        SharedPreferencesTools.putString2("token", "");
        SharedPreferencesTools.putString2("my_userid", "");

        SharedPreferencesTools.putString2("apikey", "");
        SharedPreferencesTools.putString2("nick_name", "");
        SharedPreferencesTools.putString2("RONGYUN_TOKEN", "");
    }

    @Override
    public boolean isLoggedIn() {
        return !SharedPreferencesTools.getString("apikey").equals("");
    }
}
