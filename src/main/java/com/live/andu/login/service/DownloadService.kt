/*
 * Offers an app update from a background service, then downloads and installs the APK.
 * onHandleIntent picks the foreground activity as the dialog context; from the version callback it
 * sets the download URL and shows the update prompt. Accepting the prompt opens a progress dialog
 * and starts the download. The download loop writes the APK and posts progress, finish and dismiss
 * messages to a handler, which updates the dialog, launches the installer and closes the dialog.
 * The progress and cancelled fields are shared between the download code and the dialog and
 * handler side.
 */
package com.live.andu.login.service

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.IntentService
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import androidx.core.content.FileProvider
import com.live.andu.login.R
import com.live.andu.login.api.LoginHttpHelper
import com.live.base.base.BaseApp
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.ChannelRegistry
import com.ralberen.expanding.runInBackground
import com.ralberen.expanding.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class DownloadService : IntentService("DownloadService") {
    /**
     * Message codes posted by the download loop. On a completed download MSG_FINISH is queued
     * ahead of MSG_DISMISS, so the installer starts before the dialog closes.
     */
    companion object {
        private const val MSG_PROGRESS = 1
        private const val MSG_FINISH = 2
        private const val MSG_DISMISS = 3
    }

    private lateinit var context: Context
    private lateinit var downloadUrl: String
    private val fileName = "andu.apk"
    /**
     * Percentage written by the download loop and read by the handler on each MSG_PROGRESS.
     */
    private var progress = 0
    /**
     * Absolute path of the downloaded APK. It is assigned before any MSG_FINISH is sent, which
     * installApk relies on.
     */
    private lateinit var apkFile: String
    private var progressDialog: ProgressDialog? = null
    private var dialogTitle: String? = null
    /**
     * Set by the progress dialog's cancel listener and checked after each written chunk to stop
     * the loop.
     */
    private var cancelled = false

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PROGRESS -> progressDialog?.progress = progress
                MSG_FINISH -> installApk()
                MSG_DISMISS -> if (null != progressDialog) {
                    progressDialog!!.dismiss()
                }
            }
        }
    }

    private fun downloadApk(){
        runInBackground {
            try {
                // When external storage is not mounted nothing is downloaded, but MSG_DISMISS
                // below still closes the dialog.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val url = URL(downloadUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    try {
                        conn.connect()
                        val length = conn.contentLength
                        conn.inputStream.use { infStream ->
                            val file = File(ChannelRegistry.DOWNLOAD_DIR)
                            if (!file.exists()) {
                                // mkdir creates only the last path segment.
                                file.mkdir()
                            }
                            // The file name is fixed, so each download overwrites the previous
                            // APK.
                            apkFile = File(ChannelRegistry.DOWNLOAD_DIR, fileName).absolutePath
                            FileOutputStream(apkFile).use { fos ->
                                var count = 0
                                val buffer = ByteArray(1024)
                                do {
                                    val numRead = infStream.read(buffer)
                                    count += numRead
                                    // Example: 51,200 of 102,400 bytes gives 0.5 × 100 = 50.
                                    progress = (count.toFloat() / length.toFloat() * 100).toInt()
                                    handler.sendEmptyMessage(MSG_PROGRESS)
                                    // End of stream stops the loop and triggers installation. A
                                    // cancel instead stops it through the while condition without
                                    // MSG_FINISH, leaving a partial file that is not installed.
                                    if (numRead <= 0) {
                                        handler.sendEmptyMessage(MSG_FINISH)
                                        break
                                    }
                                    fos.write(buffer, 0, numRead)
                                } while (!cancelled)
                            }
                        }
                    } finally {
                        conn.disconnect()
                    }
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                showToast(this, resources.getText(R.string.download_link_error).toString())
            } catch (e: IOException) {
                e.printStackTrace()
                showToast(this, resources.getText(R.string.agentweb_download_fail).toString())
            }
            // Sent after success, cancel or a caught failure, so the dialog closes in each of
            // these cases.
            handler.sendEmptyMessage(MSG_DISMISS)
        }

    }


    private fun installApk(){
        val file = File(apkFile)
        // If the file is missing, the install ends without any message.
        if (!file.exists()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // Needed because the activity is started from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //访问uri的临时权限
        val mediaUri: Uri
        // From Android N, file URIs can't be handed to other apps, so a content URI is built from
        // FileProvider. Its authority must match a provider declared by the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaUri = FileProvider.getUriForFile(
                    BaseApp.INSTANCE,
                    "com.live.andu.fileprovider",
                            file)
        } else {
            mediaUri = Uri.fromFile(file)
        }
        intent.setDataAndType(mediaUri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    private fun showProgressDialog() {
        // Reset so that a previous cancel doesn't stop this download at once.
        cancelled = false
        progressDialog = ProgressDialog(context).apply {
            // Matches the percentage scale used by the download loop.
            max = 100
            setCancelable(true)
            setOnCancelListener { cancelled = true }
            setCanceledOnTouchOutside(false)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)  //水平进度条
            setTitle(dialogTitle)
            show()
        }
        downloadApk()
    }

    private fun showUpdateDialog(message: String, forceUpdate: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.version_title)
                .setMessage(message)
                .setPositiveButton(R.string.update, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        showProgressDialog()
                    }
                })

        // A forced update has no cancel button and can't be dismissed with back, so only the
        // update action remains.
        if (forceUpdate) {
            builder.setCancelable(false)
        } else {
            builder.setCancelable(true)
            builder.setNegativeButton(R.string.base_cancel, EmptyClickListener)
        }
        builder.show()
    }

    override fun onHandleIntent(intent: Intent?) {
        // The dialogs need an activity's window; a service context has none.
        context = ActivityStackManager.getInstance().currentActivity() ?: this
        // When the version callback runs, it sets the URL and shows a non-forced prompt.
        LoginHttpHelper.version({
            downloadUrl = "https://www.myofferdemo.com/apps/myoffer_14.apk"
            showUpdateDialog("更新内容", false)
        })
    }

}
