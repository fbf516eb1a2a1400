/*
 * Checks the server's latest version against the installed version code and, when the server's is
 * higher, offers either an in-app APK download or a link opened by another app, chosen by the
 * URL's extension. checkUpdate starts the flow; the .apk path runs showUpdateDialog, then
 * showProgressDialog, then a background download that reports through updateHandler, then
 * installApk. downloadUrl, progress and cancelled are shared between the UI callbacks and the
 * download thread. Construction needs a thread with a Looper, usually the main thread, because the
 * no-argument Handler binds to the constructing thread's looper.
 */
package com.live.base.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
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
import com.live.base.R
import com.live.base.api.ApiService
import com.live.base.base.BaseApp
import com.live.base.net.RetrofitManager
import com.live.library_utils.SharedPreferencesTools
import com.ralberen.expanding.applyAsyncSchedulers
import com.ralberen.expanding.runInBackground
import com.ralberen.expanding.showToast
import com.ralberen.expanding.subscribeNet
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * 描述:Apk升级管理工具：先判断服务器版本号，然后本地版本号，决定是否显示对话框升级
 **/
class MyofferUpdateManager(
    private val context: Context,
    // 是否显示检查到的结果的提示信息
    val isShowResultToast: Boolean
) {

    /**
     * Message codes sent from the download thread and dispatched in updateHandler on the looper
     * thread.
     */
    companion object {
        private const val MSG_PROGRESS = 1
        private const val MSG_FINISH = 2
        private const val MSG_DISMISS = 3
    }

    // new版本二进制文件名
    private val apkFileName = "andu.apk"

    // 存储new二进制路径
    private lateinit var apkPath: String

    // targetAddress
    private var downloadUrl: String? = null

    // 下载进度
    private var progress = 0

    /**
     * Set by the progress dialog's cancel listener and polled by the download loop once per chunk.
     */
    private var cancelled = false

    private var progressDialog: ProgressDialog? = null

    // 创建一个等待字串
    private var waitText: String? = context.resources.getString(R.string.download_wait)

    /**
     * Messages are handled in the order sent, so for a completed download installApk runs before
     * the progress dialog is dismissed.
     */
    @SuppressLint("HandlerLeak")
    private val updateHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PROGRESS -> progressDialog?.progress = progress

                MSG_FINISH -> installApk()

                MSG_DISMISS -> if (null != progressDialog) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * apkFileName is declared above this block, so it is already set when initApkPath reads it;
     * apkPath must be set before installApk runs.
     */
    init {
        initApkPath()
    }

    // 下载new版本中...
    private fun downloadApk() {
        cancelled = false
        runInBackground {
            try {
                //判断手机是否存在SD卡
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val url = URL(downloadUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    try {
                        conn.connect()
                        // contentLength is the server's declared body size, or -1 when none is
                        // given; it is the denominator of the percentage.
                        val total = conn.contentLength
                        conn.inputStream.use { inputStream ->
                            val fileDir = File(ChannelRegistry.downloadDir)
                            if (!fileDir.exists()) {
                                fileDir.mkdir()
                            }

                            val file = File(ChannelRegistry.downloadDir, apkFileName)
                            FileOutputStream(file).use { fileOutputStream ->
                                var count = 0
                                val buffer = ByteArray(1024)
                                // Cancelling leaves the loop without sending MSG_FINISH, so the
                                // partial file is not installed.
                                while (!cancelled) {
                                    val readCount = inputStream.read(buffer)
                                    count += readCount
                                    //计算进度条位置
                                    progress = (count.toFloat() / total.toFloat() * 100).toInt()
                                    updateHandler.sendEmptyMessage(MSG_PROGRESS)
                                    //下载完成
                                    if (readCount <= 0) {
                                        updateHandler.sendEmptyMessage(MSG_FINISH)
                                        break
                                    }
                                    //写到本地
                                    fileOutputStream.write(buffer, 0, readCount)
                                }
                            }
                        }
                    } finally {
                        conn.disconnect()
                    }
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                val errorText = context.resources?.getText(R.string.download_link_error)
                context.showToast(errorText.toString())
            } catch (e: IOException) {
                e.printStackTrace()
                val errorText = context.resources?.getText(R.string.agentweb_download_fail)
                context.showToast(errorText.toString())
            }

            // Reached after success, cancellation, either caught error or an unmounted card, and
            // after any MSG_FINISH.
            updateHandler.sendEmptyMessage(MSG_DISMISS)
        }
    }

    // 生成new版本路径字串
    // new 版本名称
    /**
     * 软件安装路径
     */
    private fun initApkPath() {
        val name = apkFileName
        // 创建含有apk名称的Apk源文件名含详细路径
        val path = ChannelRegistry.downloadDir + "/" + name
        apkPath = path
    }

    /**
     * 下载new程序后进行安装
     */
    private fun installApk() {
        // Returns silently when no downloaded file exists, for example after a failed or cancelled
        // first download.
        val file = File(apkPath)
        if (!file.exists()) {
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        //7.0以上使用V4包下的FileProvider获取URI
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //<!--"com.live.andu.fileprovider”是getUriForFile()方法的第二个参数，这个参数对应的就是我们配置文件里定义的authorities-->
            uri = FileProvider.getUriForFile(
                BaseApp.INSTANCE,
                "com.live.andu.fileprovider",
                file
            )
        } else {
            //这里获得的是文件的 Uri
            uri = Uri.fromFile(file)
        }
        //这里指定的类型就是上文中 type 文件类型
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this.context).apply {
            max = 100
            // A back press cancels, which flips cancelled and stops the download loop; touches
            // outside are ignored.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setTitle(waitText)
            setOnCancelListener { cancelled = true }
        }.also {
            it.show()
            // This runs before the result is assigned to progressDialog, but handler messages
            // queued to the same looper thread are processed only after this callback returns and
            // the field is set.
            downloadApk()
        }
    }

    /**
     * 显示下载安装更新的对话框
     *
     * @param title 更新说明
     * @param forceUpdate 是否强制更新
     */
    private fun showUpdateDialog(title: String, forceUpdate: Boolean) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.setTitle(R.string.version_title)
            .setMessage(title)
            .setPositiveButton(R.string.update) { _, _ ->
                showProgressDialog()
            }
            .also {
                // A forced update cannot be dismissed by back press and gets no cancel button, so
                // the update button is the only way out.
                if (forceUpdate) {
                    it.setCancelable(false)
                } else {
                    it.setCancelable(true)
                        .setNegativeButton(R.string.base_cancel, CancelListener)
                }

            }
        dialog.show()
    }

    /**
     * 显示链接更新的对话框
     *
     * @param title 更新说明
     * @param forceUpdate 是否强制更新
     */
    private fun showLinkDialog(title: String, forceUpdate: Boolean) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.setTitle(R.string.version_title)
            .setMessage(title)
            .setPositiveButton(R.string.update) { _, _ ->
                val intent = Intent()
                // Opens downloadUrl in whatever app handles ACTION_VIEW for it, typically a
                // browser; as in showUpdateDialog, a forced update leaves only this button.
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse(downloadUrl)
                intent.data = content_url
                context.startActivity(intent)
            }
            .also {
                if (forceUpdate) {
                    it.setCancelable(false)
                } else {
                    it.setCancelable(true)
                        .setNegativeButton(R.string.base_cancel, DismissListener)
                }
            }

        dialog.show()
    }

    /**
     * 检查是否需要更新
     */
    fun checkUpdate() {
        RetrofitManager.getInstance()
            .get(ApiService::class.java).version()
            .applyAsyncSchedulers()
            .subscribeNet(
            result = {
                //当前新版本
                val tempVersionCode = it.data.version
                val curVersionCode = versionCode
                if (tempVersionCode > curVersionCode) {

                    // The flag is stored under this key as written, true here and false in the
                    // up-to-date branch.
                    SharedPreferencesTools.putBoolean2("veCOPY_VIDEO_ENABLErsion_update", true)
                    val summary = it.data.summary
                    downloadUrl = it.data.url
                    // Replaces the wait text that becomes the progress dialog's title.
                    waitText = context.getString(R.string.menunggu_unduhan)
                    // The extension after the last dot decides the path: a URL ending in ".APK"
                    // lowercases to ".apk" and gets the download dialog, while any other ending,
                    // such as ".html", gets the link dialog.
                    val endIndex = downloadUrl!!.lastIndexOf(".")
                    val type = downloadUrl!!.substring(endIndex).lowercase()
                    if (type == ".apk") {
                        showUpdateDialog(summary, it.data.isForce)
                    } else {
                        showLinkDialog(summary, it.data.isForce)
                    }

                } else {
                    SharedPreferencesTools.putBoolean2("veCOPY_VIDEO_ENABLErsion_update", false)
                    // The up-to-date toast appears only when the caller asked for result toasts.
                    if (isShowResultToast) {
                        context.showToast(
                            context.resources.getText(R.string.new_version).toString() + ""
                        )

                    }
                }
            }, error = {

            })

    }

    /**
     * 获取版本号
     */
    val versionCode: Long
        get() = Utils.getLocalVersionCode(BaseApp.INSTANCE)

    /**
     * Does nothing itself; AlertDialog closes after a button click, so cancel just dismisses
     * without downloading.
     */
    private object CancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // empty impl
        }
    }

    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // empty impl
        }
    }

}
