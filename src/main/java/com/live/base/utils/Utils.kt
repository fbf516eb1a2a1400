package com.live.base.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Patterns
import androidx.recyclerview.widget.RecyclerView

/**
 * App and process helpers.
 */
object Utils {

    /**
     * Unchecked cast, for values whose type the caller knows (cached services, response fields).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> cast(obj: Any?): T = obj as T

    /**
     * True when a process of this app is listed as running.
     */
    @JvmStatic
    fun isAppAlive(context: Context): Boolean {
        val processes = runningProcesses(context) ?: return false
        return processes.any { it.processName == context.packageName }
    }

    /**
     * True in the app's main process (named after the package), false in its other processes
     * (such as ":remote" services). When the process name cannot be read, it counts as main.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val processName = currentProcessName(context) ?: return true
        return processName == context.packageName
    }

    /**
     * True when the app's main process runs in the foreground (an activity of it is visible).
     */
    @JvmStatic
    fun isAppOnForeground(context: Context): Boolean {
        val processes = runningProcesses(context) ?: return false
        return processes.any {
            it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /**
     * The installed versionName, or "" when it cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * The installed version code, or 0 when it cannot be read.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getLocalVersionCode(context: Context): Long {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /**
     * True for a non-empty string shaped like an e-mail address.
     */
    @JvmStatic
    fun isEmail(email: String?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * True when the list is scrolled to its end (or is too short to scroll).
     */
    @JvmStatic
    fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange()
    }

    /**
     * Opens this app's page in the system settings (permissions and so on).
     */
    @JvmStatic
    fun toSelfSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun runningProcesses(context: Context): List<ActivityManager.RunningAppProcessInfo>? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return manager.runningAppProcesses
    }

    private fun currentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        return runningProcesses(context)?.firstOrNull { it.pid == pid }?.processName
    }
}
