/*
 * Plays one clip at a time through one MediaPlayer held by the lazily created instance from get().
 * play() first calls stop(), which frees any current player and reports onStop to its listener,
 * then prepares the new clip asynchronously and, once prepared, starts it, reports onStart and
 * begins a progress loop on the main thread. Completion, errors and stop() all end in release(),
 * which cancels the loop and clears the player, listener and uri.
 */
package com.example.library_audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Plays one voice clip at a time with a MediaPlayer. Starting a new clip stops the current one
 * (its listener gets onStop).
 */
class AppAudio private constructor() {
    /**
     * Main-looper handler, so onProgress callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var listener: AudioPlayListener? = null
    private var uri: Uri? = null

    private val progressTask = object : Runnable {
        override fun run() {
            val mp = player ?: return
            val l = listener ?: return
            if (!mp.isPlaying) return
            l.onProgress(uri, mp.duration, mp.currentPosition)
            // Reposts itself every 100 ms; the loop ends when the listener declines, playback
            // stops, or release() removes it.
            if (l.shouldContinue()) handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** Plays the clip at uri (a web address or a local file); a null context or uri reports onError. */
    fun play(context: Context?, clipUri: Uri?, listener: AudioPlayListener) {
        // Ends the previous clip before any check, so even a rejected call stops what was playing.
        stop()
        if (context == null || clipUri == null) {
            listener.onError()
            return
        }
        this.listener = listener
        this.uri = clipUri
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mp.setDataSource(context.applicationContext, clipUri)
            mp.setOnPreparedListener {
                it.start()
                listener.onStart(clipUri)
                handler.post(progressTask)
            }
            mp.setOnCompletionListener {
                release()
                listener.onCompletion(clipUri)
            }
            mp.setOnErrorListener { _, _, _ ->
                release()
                listener.onError()
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            release()
            listener.onError()
        }
    }

    /** Stops the current clip, if any, and tells its listener onStop. */
    fun stop() {
        // Read before release(), which clears both fields, so the old listener can still be told.
        val l = listener
        val clipUri = uri
        if (player == null) return
        release()
        if (l != null && clipUri != null) l.onStop(clipUri)
    }

    private fun release() {
        handler.removeCallbacks(progressTask)
        player?.let {
            try {
                it.stop()
            } catch (ignored: IllegalStateException) {
            }
            it.release()
        }
        player = null
        listener = null
        uri = null
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 100L
        private val INSTANCE by lazy { AppAudio() }

        @JvmStatic
        fun get(): AppAudio = INSTANCE
    }
}
