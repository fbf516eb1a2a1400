/*
 * Holds a system notice: text content, a diamondsOrRank string, a send time string, an integer
 * content type, a boolean flag and an optional sender user. The messaging library builds it from
 * JSON bytes through the ByteArray constructor and serialises it with encode. The Parcel
 * constructor and writeToParcel pass it between Android components. Each pair must use the same
 * fields, keys and order, or values land in the wrong field.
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
 * 系统消息
 */
@MessageTag(value = "RC:SystemMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class SystemMessage : MessageContent {

    /**
     * Named CREATOR so that Android finds it as the Parcelable creator; it only forwards to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SystemMessage> {
        override fun createFromParcel(parcel: Parcel): SystemMessage {
            return SystemMessage(parcel)
        }

        override fun newArray(size: Int): Array<SystemMessage?> {
            return arrayOfNulls(size)
        }
    }

    var content: String = ""

    var diamondsOrRank: String = ""

    var sendTime: String = ""

    var contentType: Int = 0

    var isNotPicState: Boolean = false

    constructor()

    constructor(data: ByteArray) {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Each key is read only when present, so missing keys keep their defaults. A JSONException
        // is printed and ends parsing, keeping the fields set before it. Because user is read
        // last, a bad user object still leaves the other fields filled.
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content")
            }
            if (jsonObj.has("diamondsOrRank")) {
                diamondsOrRank = jsonObj.optString("diamondsOrRank")
            }
            if (jsonObj.has("sendTime")) {
                sendTime = jsonObj.optString("sendTime")
            }
            if (jsonObj.has("contentType")) {
                contentType = jsonObj.optInt("contentType")
            }
            if (jsonObj.has("isNotPicState")) {
                isNotPicState = jsonObj.optBoolean("isNotPicState")
            }
            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    constructor(parcel: Parcel) {
        // The order matches writeToParcel. A null string from the parcel becomes the text "null"
        // through toString, not an empty string.
        content = parcel.readString().toString()
        diamondsOrRank = parcel.readString().toString()
        sendTime = parcel.readString().toString()
        contentType = parcel.readInt()
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isNotPicState = parcel.readByte()!=0.toByte()
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            // All five fields are always written because none can be null. The user key appears
            // only when the inherited jsonUserInfo is set.
            jsonObj.put("content", content)
            jsonObj.put("diamondsOrRank", diamondsOrRank)
            jsonObj.put("sendTime", sendTime)
            jsonObj.put("contentType", contentType)
            jsonObj.put("isNotPicState", isNotPicState)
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


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(diamondsOrRank)
        dest.writeString(sendTime)
        dest.writeInt(contentType)
        dest.writeByte(if (isNotPicState) 1 else 0)
        ParcelUtils.writeToParcel(dest, userInfo)
    }

    override fun describeContents() = 0
}
