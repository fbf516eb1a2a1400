/*
 * Keeps at most one Ringtone: play stops any earlier tone first, so repeated rings never overlap,
 * and stop halts the tone and forgets it.
 */
package com.live.module_video_chat.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build

/**
 * Plays the device ringtone while a call rings. play(-1) loops until stop(); any other count plays
 * it once.
 */
class SoundPlayer(private val context: Context) {
    private var ringtone: Ringtone? = null

    fun play(loops: Int) {
        stop()
        // With no default ringtone URI or no playable tone, play does nothing, and ringtone stays
        // null.
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        val tone = RingtoneManager.getRingtone(context, uri) ?: return
        tone.audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // Ringtone has no looping setter before Android P, so there play(-1) also sounds once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tone.isLooping = loops == -1
        }
        tone.play()
        ringtone = tone
    }

    fun stop() {
        ringtone?.stop()
        ringtone = null
    }
}
