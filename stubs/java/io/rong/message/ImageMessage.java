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

/** An image: thumUri is the local file (before upload), remoteUri the uploaded address. */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (o.has("imageUri")) remoteUri = Uri.parse(o.optString("imageUri"));
            if (o.has("extra")) setExtra(o.optString("extra"));
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected ImageMessage(Parcel in) {
        thumUri = readUri(in);
        localUri = readUri(in);
        remoteUri = readUri(in);
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    private static Uri readUri(Parcel in) {
        String s = in.readString();
        return s == null ? null : Uri.parse(s);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        return m;
    }

    public Uri getThumUri() { return thumUri; }
    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }
    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // This stub writes only imageUri, while RongCloud's RC:ImgMsg body also carries a
            // Base64 thumbnail under content. The thumbnail is neither written nor read here, so
            // thumUri and localUri never reach the encoded bytes.
            if (remoteUri != null) o.put("imageUri", remoteUri.toString());
            if (getExtra() != null) o.put("extra", getExtra());
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumUri == null ? null : thumUri.toString());
        dest.writeString(localUri == null ? null : localUri.toString());
        dest.writeString(remoteUri == null ? null : remoteUri.toString());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override public ImageMessage createFromParcel(Parcel in) { return new ImageMessage(in); }
        @Override public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
