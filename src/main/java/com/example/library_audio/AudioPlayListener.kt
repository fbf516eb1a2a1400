package com.example.library_audio

import android.net.Uri

/**
 * Callbacks of one AppAudio playback. onProgress is reported on the main thread while the sound
 * plays and shouldContinue() holds; onStop follows a stop() before the end, onCompletion the end.
 */
interface AudioPlayListener {
    fun onStart(uri: Uri)
    fun onProgress(uri: Uri?, duration: Int, currentPosition: Int)
    fun shouldContinue(): Boolean
    fun onCompletion(uri: Uri)
    fun onStop(uri: Uri)
    fun onError()
}
