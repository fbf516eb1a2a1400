/*
 * Collects top-level helpers for the chat module: turning message content into preview text,
 * formatting message times and timestamps, and building action sheets for reporting, blocking and
 * picking media. getMessageDisplayText first tries to read a text message body as a JSON
 * SystemMessage, and otherwise falls back to getMessageSummary, which maps each content type to a
 * localized label. The report and block paths run the same success sequence: post the user id on
 * "report_user", save report info, unfollow, clear the chat history and post "send_recevied". The
 * top-level dialog variable is state shared between showReportListDialog and its item listener.
 */
package com.live.module_message.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.example.librarypicture.MediaPicker
import com.example.librarypicture.PictureCallback
import com.example.librarypicture.mime.MimeTypes
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseApp
import com.live.base.bean.BoxData.ReportInfoData
import com.live.base.model.BaseModel
import com.live.base.utils.ReportBoxManager
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.bean.GiftMessage
import com.live.module_message.bean.SystemMessage
import com.live.module_message.bean.SystemVoiceMessage
import com.live.module_message.bean.TipsMessage
import com.live.module_message.bean.VideoCallStatusMessage
import com.live.module_message.bean.VideoMessage
import com.live.module_message.chat.ChatActions
import com.live.module_message.dialog.ActionSheetDialog
import com.ralberen.expanding.isNotEmpty
import com.ralberen.expanding.showToast
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Uses underscores in place of spaces and colons so the result can be part of a file name, e.g.
 * 14:05:02 becomes "_14_05_02" at the end. Locale.US keeps the digits ASCII whatever the device
 * locale.
 */
fun formatFileTimestamp(): String {
    val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
    return sdf.format(System.currentTimeMillis())
}

/**
 * kind is passed straight to ThumbnailUtils, so it must be one of that API's thumbnail kind
 * constants. A null result means no frame could be extracted.
 */
fun getVideoThumbnail(videoPath: String, kind: Int): Bitmap? {
    return ThumbnailUtils.createVideoThumbnail(videoPath, kind)
}


/**
 * A text body that parses into a SystemMessage shows only that object's content field. Any other
 * text is shown as it is.
 */
fun getMessageDisplayText(messageContent: MessageContent?, conversationType: Conversation.ConversationType): String? {
    if (messageContent is TextMessage) {
        val systemMessage = GsonTools.fromJson2(
            messageContent.content,
            SystemMessage::class.java,
        )
        if (systemMessage != null) {
            return systemMessage.content
        }
        return messageContent.content
    }
    // Non-text content, including null, goes to the per-type label lookup.
    return getMessageSummary(messageContent)
}

/**
 * The first matching branch wins. Unknown types and null give an empty string rather than null.
 */
private fun getMessageSummary(messageContent: MessageContent?): String {
    return when (messageContent) {
        is TextMessage -> {
            messageContent.content
        }

        is VideoMessage -> {
            BaseApp.INSTANCE.getString(R.string.video)
        }

        is GiftMessage -> {
            BaseApp.INSTANCE.getString(R.string.gift_tag)
        }

        is ImageMessage -> {
            BaseApp.INSTANCE.getString(R.string.pic)
        }

        is VoiceMessage, is SystemVoiceMessage -> {
            BaseApp.INSTANCE.getString(R.string.voice)
        }

        is VideoCallStatusMessage -> {
            BaseApp.INSTANCE.getString(R.string.video_call)
        }

        is TipsMessage -> {
            // Tips whose content is recognized as a video call status show the video call label
            // instead of their raw text.
            if (MessageVideoCallStatusUtils.isVideoCall(messageContent.content)) {
                BaseApp.INSTANCE.getString(R.string.video_call)
            } else {
                messageContent.content
            }
        }

        is SystemMessage -> {
            messageContent.content
        }

        else -> ""
    }
}


/** The same check as an extension on the current time, as the chat adapter calls it. */
@JvmName("isWithinOneMinuteOf")
fun Long.isWithinOneMinute(timestamp: Long): Boolean = isWithinOneMinute(this, timestamp)

/**
 * Takes the absolute difference, so the check passes in both directions. For example, current
 * 100,000 and timestamp 160,000 give -60,000, which is still within the minute.
 */
fun isWithinOneMinute(currentTimeMillis: Long, timestamp: Long): Boolean {
    val time = currentTimeMillis - timestamp
    // 60秒对应的毫秒数
    val oneMinuteInMillis = 60 * 1000
    // 检查时间差的绝对值是否小于或等于一分钟
    return Math.abs(time) <= oneMinuteInMillis
}

/**
 * Reads the year in the device's default time zone and calendar.
 */
fun getYear(timestamp: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    return calendar[Calendar.YEAR]
}

// Today: "HH:mm"; the calendar day before: "yesterday HH:mm"; otherwise "MM-dd HH:mm"
/** The same formatting as an extension on the context, as the chat adapter calls it. */
@JvmName("formatMessageTimeIn")
fun Context.formatMessageTime(timeMillis: Long): String = formatMessageTime(this, timeMillis)

/**
 * Compares the message's year, month and day with those of now and with those of a calendar moved
 * back one day. "Yesterday" therefore follows calendar days, not the last 24 hours. The hour is
 * appended without padding, so 09:05 shows as "9:05".
 */
fun formatMessageTime(context: Context, timeMillis: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeMillis
    val year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH]
    val dayOfMonth = calendar[Calendar.DATE]
    val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]
    val now = Calendar.getInstance()
    val year2 = now[Calendar.YEAR]
    val month2 = now[Calendar.MONTH]
    val dayOfMonth2 = now[Calendar.DATE]
    val hourOfDay2 = now[Calendar.HOUR]
    val minute2 = now[Calendar.MINUTE]
    var str: String
    str = minute.toString() + ""
    // Only the minute is zero-padded: minute 5 becomes "05", and minute 30 stays "30".
    if (minute < 10) {
        str = "0$str"
    }
    // Calendar.add rolls the month and year back as needed, so on the first of a month "yesterday"
    // is the last day of the previous month.
    val yesterday = Calendar.getInstance()
    yesterday.add(Calendar.DATE, -1)
    return if (year2 == year && month2 == month && dayOfMonth2 == dayOfMonth) {
        calendar[Calendar.HOUR_OF_DAY].toString() + ":" + str
    } else if (yesterday[Calendar.YEAR] == year && yesterday[Calendar.MONTH] == month && yesterday[Calendar.DATE] == dayOfMonth) {
        context.getString(R.string.message_yes) + " " + calendar[Calendar.HOUR_OF_DAY] + ":" + str
    } else {
        // Older messages, including those from earlier years, show month and day without the year,
        // with the pattern built in the default locale.
        formatDate(
            SimpleDateFormat("MM-dd"),
            timeMillis,
        ) + " " + calendar[Calendar.HOUR_OF_DAY] + ":" + str
    }
}

/**
 * The result uses the formatter's own time zone. The Calendar round trip yields the same instant
 * as timeMillis.
 */
fun formatDate(simpleDateFormat: SimpleDateFormat, timeMillis: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeMillis
    return simpleDateFormat.format(calendar.time)
}

/**
 * Holds the report list dialog most recently created by showReportListDialog, so that its item
 * click can dismiss it. Each call overwrites it.
 */
var dialog: AlertDialog? = null


/**
 * Shows a two-item sheet for a user. Report opens the reason list, while blacklist calls the block
 * API directly without asking for a reason.
 */
fun showReportDialog(activity: Activity, name: String, uid: String) {
    with(
        ActionSheetDialog(activity).builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true),
    ) {
        addSheetItem(
            "" + activity.resources.getString(R.string.report),
            ActionSheetDialog.SheetItemColor.Gray,
        ) {
            showReportListDialog(activity, name, uid)
        }
        addSheetItem(
            "" + activity.resources.getString(R.string.blacklist),
            ActionSheetDialog.SheetItemColor.Gray,
        ) {
            if (uid != null) {
                // On success the id is posted as an Int, or as -1 for an empty id, so a non-empty
                // uid must be numeric text for toInt. Failures only show the exception message.
                MessageHttpHelper.blockUser(uid, {
                    activity.showToast(activity.resources.getString(R.string.retport_succ))
                    LiveEventBus.get<Any?>("report_user").post(if (uid.isNotEmpty()) uid.toInt() else -1)
                    ReportBoxManager.saveReportInfo(
                        ReportInfoData(uid = uid),
                    )
                    unFollow(uid)
                    ChatActions().clearHistory(uid)
                    LiveEventBus.get<Any?>("send_recevied").post(null)
                }, { e ->
                    activity.showToast(e.message ?: e.toString())
                })
            }
        }
        btnColor = activity.resources.getColor(R.color.grey)
        show()
    }
}

/**
 * Sends "0" as the follow flag. On success it refreshes the current user's info, and the empty
 * error lambda drops failures.
 */
fun unFollow(uid: String) {
    MessageHttpHelper.followUser(uid, "0", {
        BaseModel().getUseInfo()
    }) {
    }
}

/**
 * The reason text chosen from the string array, not its index, is what the report API receives.
 */
fun showReportListDialog(activity: Activity, name: String, uid: String) {
    val stringArray = activity.resources.getStringArray(R.array.report)
    val builder = AlertDialog.Builder(activity)
    builder.setTitle(activity.resources.getString(R.string.report) + " " + name)
    builder.setItems(stringArray) { _, index ->
        dialog?.dismiss()
        if (uid != null) {
            MessageHttpHelper.reportUser(uid, stringArray[index], {
                LiveEventBus.get<Any?>("report_user").post(if (uid.isNotEmpty()) uid.toInt() else -1)
                ReportBoxManager.saveReportInfo(
                    ReportInfoData(
                        uid = uid,
                    ),
                )
                unFollow(uid)
                ChatActions().clearHistory(uid)
                LiveEventBus.get<Any?>("send_recevied").post(null)
                // Unlike the block path, the success toast comes last, after the events and
                // cleanup.
                activity.showToast(activity.resources.getString(R.string.retport_succ))
            }) { e ->
                activity.showToast(e.message ?: e.toString())
            }
        }
    }

    // Stored before show so the item listener above can reach it through the field.
    dialog = builder.create()
    dialog?.show()
}


/**
 * Pictures and videos go to the same callback, and the boolean tells them apart: false for
 * pictures, true for videos. A null or empty list, or a null first path, is dropped without a
 * callback.
 */
fun showUploadDialog(activity: FragmentActivity, selectBack: PermissionCallback) {
    with(
        ActionSheetDialog(activity).builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true),
    ) {
        addSheetItem(
            activity.resources.getString(R.string.upload_picture),
            ActionSheetDialog.SheetItemColor.Blue,
        ) {
            // Pictures are compressed and up to 80 can be chosen. Videos skip the crop step and
            // keep the picker's default selection limit.
            MediaPicker(activity, MimeTypes.getInstance())
                .compressEnabled(true)
                .countable(true)
                .maxSelectable(80)
                .start(object : PictureCallback<String> {
                    override fun onResult(list: List<String>?) {
                        if (list != null && list.size > 0 && list[0] != null) {
                            selectBack.onResult(list, false)
                        }
                    }
                })
        }
        addSheetItem(
            activity.resources.getString(R.string.upload_video),
            ActionSheetDialog.SheetItemColor.Blue,
        ) {
            MediaPicker(activity, MimeTypes.getVideoMode())
                .countable(true)
                .skipCrop(true)
                .start(object : PictureCallback<String> {
                    override fun onResult(list: List<String>?) {
                        if (list != null && list.size > 0 && list[0] != null) {
                            selectBack.onResult(list, true)
                        }
                    }
                })
        }
        show()
    }
}

/**
 * Unlike showUploadDialog, the caller's callback goes straight to the picker, so it gets results
 * unfiltered and may itself be null.
 */
fun showMediaPickDialog(activity: FragmentActivity, pictureCallback: PictureCallback<String>?) {
    with(
        ActionSheetDialog(activity).builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true),
    ) {
        addSheetItem(
            activity.resources.getText(R.string.Gallery).toString(),
            ActionSheetDialog.SheetItemColor.Blue,
        ) {
            MediaPicker(activity, MimeTypes.getInstance())
                .compressEnabled(true)
                .countable(true)
                .maxSelectable(80)
                .start(pictureCallback)
        }
        addSheetItem(
            activity.resources.getString(R.string.camera).toString(),
            ActionSheetDialog.SheetItemColor.Blue,
        ) {
            // The camera entry turns on capture instead of counted selection, but keeps
            // compression.
            MediaPicker(activity, MimeTypes.getInstance())
                .compressEnabled(true)
                .maxSelectable(80)
                .capture(true)
                .start(pictureCallback)
        }
        show()
    }
}

/**
 * Reads the string as epoch milliseconds. Empty input gives an empty string, and non-numeric text
 * makes toLong throw. The pattern is applied in the default locale and time zone.
 */
fun formatTimestamp(timestamp: String, format: String): String {
    if (TextUtils.isEmpty(timestamp)) return ""
    // 将时间戳转换为 Date 对象
    val date = Date(timestamp.toLong())

    // 创建 SimpleDateFormat 对象，并指定日期格式
    val sdf = SimpleDateFormat(format)

    // 格式化日期为字符串
    return sdf.format(date)
}

/**
 * Subtracts calendar years only, so a timestamp from late last year already gives "1". Empty input
 * gives an empty string.
 */
fun getYearsSince(timestamp: String): String {
    if(TextUtils.isEmpty(timestamp)) return ""
    val year = getYear(timestamp.toLong())
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    return (currentYear - year).toString()
}

/**
 * Prefixes the stored user id and the current millis so that names from different users and
 * uploads differ. For example, user 42 uploading a.jpg at 1000 ms gives "42_1000_a.jpg".
 */
fun buildUploadFileName(fileName: String): String {
    val time = System.currentTimeMillis()
    val userId = SharedPreferencesTools.get("my_userid")

    return "${userId}_${time}_$fileName"
}
