/*
 * Carries a sender's media video in two forms: encode and the byte-array constructor turn it into
 * and out of UTF-8 JSON, while writeToParcel and the parcel constructor pass it between Android
 * components. Both forms hold the caption, cover, link, video id, send time, lock state, unlock
 * price and the sender's user info. The tag flags store the message and count it toward unread
 * totals.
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
 * 视频消息: a media video of the sender. locked is 1 when the receiver must pay lockedDiamonds
 * to unlock videoId.
 */
@MessageTag(value = "YSK:VideoMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class VideoMessage : MessageContent {

    companion object CREATOR : Parcelable.Creator<VideoMessage> {
        override fun createFromParcel(parcel: Parcel): VideoMessage = VideoMessage(parcel)

        override fun newArray(size: Int): Array<VideoMessage?> = arrayOfNulls(size)
    }

    var content: String = ""
    var coverImage: String? = ""
    var link: String? = ""
    var videoId: Int = 0
    var sendTime: String = ""
    var locked: Int = 0
    var lockedDiamonds: Int = 0

    constructor()

    /**
     * Missing keys keep their defaults, so a payload without locked or lockedDiamonds reads as
     * unlocked with a price of 0; a JSONException stops the reading but keeps the fields set
     * before it.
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
            if (jsonObj.has("coverImage")) coverImage = jsonObj.optString("coverImage")
            if (jsonObj.has("link")) link = jsonObj.optString("link")
            if (jsonObj.has("videoId")) videoId = jsonObj.optInt("videoId")
            if (jsonObj.has("sendTime")) sendTime = jsonObj.optString("sendTime")
            // For example, {"locked":1,"lockedDiamonds":30} gives locked 1 and lockedDiamonds 30;
            // the two keys are read independently, so nothing ties a nonzero price to locked being
            // 1.
            if (jsonObj.has("locked")) locked = jsonObj.optInt("locked")
            if (jsonObj.has("lockedDiamonds")) lockedDiamonds = jsonObj.optInt("lockedDiamonds")
            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Field order must match writeToParcel exactly: content, coverImage, link, videoId, sendTime,
     * locked, lockedDiamonds, then user info.
     */
    constructor(parcel: Parcel) {
        content = parcel.readString().toString()
        coverImage = parcel.readString()
        link = parcel.readString()
        videoId = parcel.readInt()
        sendTime = parcel.readString().toString()
        locked = parcel.readInt()
        lockedDiamonds = parcel.readInt()
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    /**
     * put with a null value removes the key, so a null coverImage or link is left out of the JSON,
     * and the receiver keeps its default empty string for that field.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("content", content)
            jsonObj.put("coverImage", coverImage)
            jsonObj.put("link", link)
            jsonObj.put("videoId", videoId)
            jsonObj.put("sendTime", sendTime)
            jsonObj.put("locked", locked)
            jsonObj.put("lockedDiamonds", lockedDiamonds)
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
        dest.writeString(coverImage)
        dest.writeString(link)
        dest.writeInt(videoId)
        dest.writeString(sendTime)
        dest.writeInt(locked)
        dest.writeInt(lockedDiamonds)
        ParcelUtils.writeToParcel(dest, userInfo)
    }

    override fun describeContents() = 0
}
