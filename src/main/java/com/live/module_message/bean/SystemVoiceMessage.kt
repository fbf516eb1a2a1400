/*
 * Describes a voice message by a local file path, a remote URL, a duration, and the inherited
 * extra text and sender user. It is tagged so the messaging library can store and count it. JSON
 * bytes from encode are read back by the ByteArray constructor under the same key names. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: localPath,
 * remoteUrl, duration, extra, user.
 */
package com.live.module_message.bean

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "YSK:RemoteVoiceMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class SystemVoiceMessage : MessageContent {

    companion object CREATOR : Parcelable.Creator<SystemVoiceMessage> {
        override fun createFromParcel(parcel: Parcel): SystemVoiceMessage {
            return SystemVoiceMessage(parcel)
        }

        override fun newArray(size: Int): Array<SystemVoiceMessage?> {
            return arrayOfNulls(size)
        }
    }

    var localPath: String = ""

    var remoteUrl: String = ""

    var duration: Int = 0

    constructor()

    constructor(data: ByteArray) {
        var jsonStr: String? = null

        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Only keys present in the JSON replace the defaults. A JSONException is printed and stops
        // parsing, so fields after the failing key keep their defaults.
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("localPath")) {
                localPath = jsonObj.optString("localPath")
            }

            if (jsonObj.has("remoteUrl")) {
                remoteUrl = jsonObj.optString("remoteUrl")
            }

            if (jsonObj.has("duration")) {
                duration = jsonObj.optInt("duration")
            }

            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra")
            }

            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    constructor(parcel: Parcel) {
        // A null path or URL read from the parcel becomes the text "null" via toString. extra,
        // being nullable, stays null.
        localPath = parcel.readString().toString()
        remoteUrl = parcel.readString().toString()
        duration = parcel.readInt()
        extra = parcel.readString()
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()

        try {
            jsonObj.put("localPath", localPath)
            jsonObj.put("remoteUrl", remoteUrl)
            jsonObj.put("duration", duration)
            // With Android's org.json, putting a null extra removes the key rather than storing a
            // JSON null, so decoding then leaves extra untouched.
            jsonObj.put("extra", extra)
            if (jsonUserInfo != null) {
                jsonObj.putOpt("user", jsonUserInfo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        try {
            return jsonObj.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Writes extra even when it is null, and the Parcel constructor reads that back as null, which
     * keeps both sides in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localPath)
        dest.writeString(remoteUrl)
        dest.writeInt(duration)
        dest.writeString(extra)
        ParcelUtils.writeToParcel(dest, userInfo)
    }

    override fun describeContents() = 0
}
