/*
 * Keeps a per-user list of video call records as one JSON string in shared preferences, under the
 * key getUserKey builds from SP_VIDEO_CALL_RECORD. Saving reads the whole list, drops entries with
 * the same channel id, appends the new record and writes the list back. Each channel therefore
 * keeps at most one record, and the latest saved record sits at the end.
 */
package com.live.module_video_chat.utils

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.bean.VideoCallRecordBean

object VideoCallRecordUtils {

    @Keep
    const val SP_VIDEO_CALL_RECORD = "sp_video_call_record"

    fun createRecord(channelId: String, durationSeconds: Long): VideoCallRecordBean {
        // channelId must parse as an Int, or toInt throws NumberFormatException. The timestamp is
        // the creation time in epoch milliseconds.
        return VideoCallRecordBean(channelId.toInt(), System.currentTimeMillis(), durationSeconds)
    }

    fun saveRecord(record: VideoCallRecordBean) {
        val list = removeExistingRecord(record)
        list.add(record)
        val json = GsonTools.toJson2(list)
        SharedPreferencesTools.putString2(SharedPreferencesTools.getUserKey(SP_VIDEO_CALL_RECORD), json)
    }

    fun clearRecords() {
        SharedPreferencesTools.putString2(SharedPreferencesTools.getUserKey(SP_VIDEO_CALL_RECORD), "")
    }

    private fun removeExistingRecord(record: VideoCallRecordBean): ArrayList<VideoCallRecordBean> {
        val records = getRecords()
        // walk backwards so a removal does not shift the indices still to be visited
        val iterator = records.indices.reversed()
        for (i in iterator) {
            if (records[i].channelId == record.channelId)
                records.removeAt(i)
        }
        return records
    }

    fun getRecords(): ArrayList<VideoCallRecordBean> {
        val json = SharedPreferencesTools.getString(SharedPreferencesTools.getUserKey(SP_VIDEO_CALL_RECORD))
        // An empty string, as written by clearRecords, means no records. A null Gson result also
        // falls back to an empty list.
        if (json!!.isEmpty()) {
            return ArrayList()
        }
        val type = object : TypeToken<ArrayList<VideoCallRecordBean>>() {}.type
        return GsonTools.fromJsonType<ArrayList<VideoCallRecordBean>>(json, type)
            ?: return ArrayList<VideoCallRecordBean>()
    }
}
