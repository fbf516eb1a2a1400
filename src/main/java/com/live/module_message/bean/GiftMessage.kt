/*
 * Carries a gift in a chat in two forms: encode and the byte-array constructor turn it into and
 * out of a UTF-8 JSON object, while writeToParcel and the parcel constructor pass it between
 * Android components. Both forms hold the same five gift fields plus the sender's user info. The
 * tag flags store the message and count it toward unread totals.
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
 * 礼物消息: the gift's text, icon, id and name. sendTime (decimal milliseconds) is the key of the
 * duplicate check against RTM copies.
 */
@MessageTag(value = "YSK:GiftMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class GiftMessage : MessageContent {

    /**
     * Android rebuilds a parcelled message through this creator, which hands the parcel to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GiftMessage> {
        override fun createFromParcel(parcel: Parcel): GiftMessage = GiftMessage(parcel)

        override fun newArray(size: Int): Array<GiftMessage?> = arrayOfNulls(size)
    }

    var content: String = ""
    var imageUrl: String? = ""
    var giftId: Int = 0
    var giftName: String? = ""
    var sendTime: String = ""

    constructor()

    /**
     * Each key is copied only when present, so a missing key keeps the field's default; if parsing
     * throws partway, the fields read before the failure stay set and the rest keep their
     * defaults.
     */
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
            if (jsonObj.has("imageUrl")) imageUrl = jsonObj.optString("imageUrl")
            // optInt also accepts a numeric string, so "giftId":"12" gives 12; a value that is not
            // a number gives 0.
            if (jsonObj.has("giftId")) giftId = jsonObj.optInt("giftId")
            if (jsonObj.has("giftName")) giftName = jsonObj.optString("giftName")
            if (jsonObj.has("sendTime")) sendTime = jsonObj.optString("sendTime")
            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one without the
     * other shifts every later value.
     */
    constructor(parcel: Parcel) {
        content = parcel.readString().toString()
        imageUrl = parcel.readString()
        giftId = parcel.readInt()
        giftName = parcel.readString()
        sendTime = parcel.readString().toString()
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("content", content)
            jsonObj.put("imageUrl", imageUrl)
            jsonObj.put("giftId", giftId)
            jsonObj.put("giftName", giftName)
            jsonObj.put("sendTime", sendTime)
            // The user key is written only when sender info is attached, which matches the
            // has("user") check in the byte-array constructor.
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
        dest.writeString(imageUrl)
        dest.writeInt(giftId)
        dest.writeString(giftName)
        dest.writeString(sendTime)
        ParcelUtils.writeToParcel(dest, userInfo)
    }

    override fun describeContents() = 0
}
