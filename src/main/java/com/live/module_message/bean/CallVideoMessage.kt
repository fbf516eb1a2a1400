/*
 * Carries a video-call chat message (a url, an integer type and an optional sender user), tagged
 * so the messaging library can find it and store and count it. It converts in two ways. encode and
 * the ByteArray constructor map the fields to and from UTF-8 JSON. writeToParcel and the Parcel
 * constructor copy the fields in a fixed order that both sides must keep.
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

@MessageTag(value = "YSK:CallVideoMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class CallVideoMessage : MessageContent {
    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as a static field on the class.
     */
    companion object CREATOR : Parcelable.Creator<CallVideoMessage> {
        /**
         * Equals the default of type, so a message decoded without a type key reads as this value.
         */
        const val TYPE_OLD_CALL_VIDEO = 0

        override fun createFromParcel(parcel: Parcel): CallVideoMessage = CallVideoMessage(parcel)

        override fun newArray(size: Int): Array<CallVideoMessage?> = arrayOfNulls(size)
    }

    var url: String? = ""
    var type = 0

    constructor() {}

    constructor(data: ByteArray) {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Keys absent from the JSON leave the field defaults. A JSONException is printed and stops
        // parsing, keeping whatever was set before it.
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("url")) {
                url = jsonObj.optString("url")
            }
            if (jsonObj.has("type")) {
                type = jsonObj.optInt("type")
            }
            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Reads url, then type, then user, and this order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) {
        url = parcel.readString()
        type = parcel.readInt()
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            // A null url is left out of the JSON, so decoding keeps the default empty string.
            if (this.url != null)
                jsonObj.put("url", this.url)
            jsonObj.put("type", this.type)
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


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(type)
        ParcelUtils.writeToParcel(parcel, userInfo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
