/*
 * Records how a video call ended, as an integer status and a formatted duration string, plus the
 * inherited extra text and sender user. encode turns these into UTF-8 JSON and the ByteArray
 * constructor reads them back. writeToParcel and the Parcel constructor copy callStatus, duration,
 * extra and user in that order. The Status enum lists named integer codes 1 to 4, while callStatus
 * itself stays a plain Int.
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
 * @describe：视频聊天 聊中状态的消息体
 */
@MessageTag(value = "app:VideoCallStateMsg", flag = MessageTag.ISPERSISTED or MessageTag.ISCOUNTED)
class VideoCallStatusMessage : MessageContent {
    /**
     * 挂断的状态
     */
    var callStatus: Int = 0

    /**
     * 通话时长
     */
    var duration: String = "00:00:00"

    constructor()

    constructor(parcel: Parcel) {
        callStatus = parcel.readInt()
        // Null values from the parcel fall back: duration keeps "00:00:00" and extra becomes an
        // empty string.
        duration = parcel.readString() ?: duration
        extra = parcel.readString() ?: ""
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
    }

    constructor(data: ByteArray) {
        val jsonStr: String? = try {
            String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }

        // Unlike the other decoders, this one uses getInt and getString, which throw on an
        // unusable value. The JSONException is printed and later keys are skipped. For example, a
        // callStatus of "abc" leaves every field at its default.
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("callStatus")) {
                callStatus = jsonObj.getInt("callStatus")
            }
            if (jsonObj.has("duration")) {
                duration = jsonObj.getString("duration")
            }

            if (jsonObj.has("extra")) {
                extra = jsonObj.getString("extra")
            }

            if (jsonObj.has("user")) {
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("callStatus", callStatus)
            jsonObj.put("duration", duration)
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
     * The order must mirror the Parcel constructor: callStatus, duration, extra, user.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(callStatus)
        dest?.writeString(duration)
        dest?.writeString(extra)

        ParcelUtils.writeToParcel(dest, userInfo)
    }

    override fun describeContents() = 0

    /**
     * The codes start at 1, so the default callStatus of 0 matches none of them.
     */
    enum class Status(val status: Int) {
        MY_HANG_UP(1), //我挂断

        OTHER_HANG_UP(2),//对方挂断

        NOT_PICK_UP(3),//未接通

        PICK_UP(4)//已接通
    }

    companion object CREATOR : Parcelable.Creator<VideoCallStatusMessage> {
        override fun createFromParcel(parcel: Parcel): VideoCallStatusMessage {
            return VideoCallStatusMessage(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallStatusMessage?> {
            return arrayOfNulls(size)
        }
    }

}
