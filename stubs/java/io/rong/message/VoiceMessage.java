// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** A voice clip: uri is the audio file, duration in seconds. */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // The audio is read back only as an address under uri. The content field, which in
            // RongCloud's RC:VcMsg holds the Base64 audio itself, is ignored in this stub.
            if (o.has("uri")) uri = Uri.parse(o.optString("uri"));
            duration = o.optInt("duration");
            if (o.has("extra")) setExtra(o.optString("extra"));
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected VoiceMessage(Parcel in) {
        String s = in.readString();
        uri = s == null ? null : Uri.parse(s);
        duration = in.readInt();
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // This stub sends the file address under uri, while RongCloud's RC:VcMsg body carries
            // the audio data Base64-encoded under content beside duration.
            if (uri != null) o.put("uri", uri.toString());
            o.put("duration", duration);
            if (getExtra() != null) o.put("extra", getExtra());
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri == null ? null : uri.toString());
        dest.writeInt(duration);
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override public VoiceMessage createFromParcel(Parcel in) { return new VoiceMessage(in); }
        @Override public VoiceMessage[] newArray(int size) { return new VoiceMessage[size]; }
    };
}
