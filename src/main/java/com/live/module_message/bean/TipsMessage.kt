/*
 * Carries a chat notice in two forms: encode and the byte-array constructor turn it into and out
 * of UTF-8 JSON, while writeToParcel and the parcel constructor pass it between Android
 * components. Both forms hold the text, the send time, the call-status mark and the sender's user
 * info. The tag flag stores the message but leaves it out of unread counts.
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

/**
 * 提示消息: a one-line notice in the chat. isSendVideoCallStatus marks call-status tips, which the
 * receiver deletes instead of showing.
 */
@MessageTag(value = "YSK:TipsMsg", flag = MessageTag.ISPERSISTED)
class TipsMessage : MessageContent {

    companion object CREATOR : Parcelable.Creator<TipsMessage> {
        override fun createFromParcel(parcel: Parcel): TipsMessage = TipsMessage(parcel)

        override fun newArray(size: Int): Array<TipsMessage?> = arrayOfNulls(size)
    }

    var content: String = ""
    var sendTime: String = ""
    var isSendVideoCallStatus: Boolean = false

    constructor()

    constructor(data: ByteArray) {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("content")) content = jsonObj.optString("content")
            if (jsonObj.has("sendTime")) sendTime = jsonObj.optString("sendTime")
            // optBoolean also takes the strings "true" and "false" in any case; any other value
            // leaves the flag false.
            if (jsonObj.has("isSendVideoCallStatus")) {
                isSendVideoCallStatus = jsonObj.optBoolean("isSendVideoCallStatus")
            }
            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads in the order writeToParcel writes: content, sendTime, the flag byte, then user info.
     */
    constructor(parcel: Parcel) {
        content = parcel.readString().toString()
        sendTime = parcel.readString().toString()
        // The flag travels as one byte, which writeToParcel sets to 1 or 0, so any nonzero byte
        // reads as true.
        isSendVideoCallStatus = parcel.readByte() != 0.toByte()
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    /**
     * These JSON keys must match the ones the byte-array constructor looks for, or a receiver is
     * left with default values.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("content", content)
            jsonObj.put("sendTime", sendTime)
            jsonObj.put("isSendVideoCallStatus", isSendVideoCallStatus)
            if (jsonUserInfo != null) {
                jsonObj.putOpt("user", jsonUserInfo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObj.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(sendTime)
        dest.writeByte(if (isSendVideoCallStatus) 1 else 0)
        ParcelUtils.writeToParcel(dest, userInfo)
    }

    override fun describeContents() = 0
}
