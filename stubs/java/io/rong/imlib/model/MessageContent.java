// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/** Base of every message body: encodes itself to bytes (JSON) and may carry the sender's UserInfo. */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private String extra;

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo info) { this.userInfo = info; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    /** The sender as JSON {id, name, portrait}, or null without one. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            if (userInfo.getName() != null) o.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            return null;
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) return null;
        String id = json.optString("id");
        String name = json.optString("name");
        String portrait = json.optString("portrait");
        if (portrait.isEmpty()) portrait = json.optString("icon");
        return new UserInfo(id, name, portrait.isEmpty() ? null : Uri.parse(portrait));
    }
}
