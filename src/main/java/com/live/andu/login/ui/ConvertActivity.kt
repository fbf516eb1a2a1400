/*
 * Routes the app at startup to the home or login screen once permissions, login state and service
 * region are settled. initData requests runtime permissions. On grant, checkLoginAndRegion decides
 * the region, possibly from a location lookup. Every path from there ends in
 * loadConfigAndNavigate, whose config result chooses home or login. Each navigation finishes this
 * activity when the target arrives. Permanent denial leads to a settings dialog, and returning
 * from settings runs the permission request again through onActivityResult.
 */
package com.live.andu.login.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.bean.LocationData
import com.live.andu.login.model.SplashModel
import com.live.andu.login.signup.ConvertBindingBase
import com.live.andu.login.util.BooleanCallback
import com.live.andu.login.util.ConfigTools
import com.live.andu.login.util.LoginUtils
import com.live.andu.login.viewmodel.ConvertViewModel
import com.live.base.base.BaseActivity
import com.live.base.language.MultiLanguage
import com.live.base.language.ServiceUtils
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.utils.StatusBarPadding
import com.live.library_communication.CommunicationManager
import com.live.library_utils.SharedPreferencesTools
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

@Route(path = "/login/convert")
class ConvertActivity : BaseActivity<ConvertBindingBase, ConvertViewModel>() {
    /**
     * Request code for the settings screen, matched in onActivityResult to ask for the permissions
     * again.
     */
    private val permissionRequestCode: Int = 1

    private fun requestPermissions() {
        val start = AndPermission.with(this).runtime()
                .permission(arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"))
        // The grant callback is the only route forward from this screen.
        start.onGranted(object : com.yanzhenjie.permission.Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                checkLoginAndRegion()
            }
        })
        start.onDenied(object : com.yanzhenjie.permission.Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                // Permanent denial shows the settings dialog; otherwise the request repeats, so
                // the user is asked until they grant or permanently deny.
                if (AndPermission.hasAlwaysDeniedPermission(this@ConvertActivity, permissions)) {
                    showPermissionDeniedDialog(this@ConvertActivity, permissions)
                } else {
                    requestPermissions()
                }
            }
        })
        start.start()
    }

    private fun loadConfigAndNavigate(loadCard: Boolean) {
        // loadCard is passed straight to fetchConfig. A true result goes home, and false goes to
        // login.
        ConfigTools.fetchConfig(loadCard, object : BooleanCallback {
            override fun onResult(bol: Boolean) {
                if (bol) navigateToHome() else navigateToLogin()
            }
        })
    }

    private fun navigateToLogin() {
        ARouter.getInstance().build("/login/login")
                .navigation(this, object : NavCallback() {
                    // Finishing on arrival removes this screen from the back stack once the target
                    // is shown.
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    private fun navigateToHome() {
        ARouter.getInstance().build("/main/home")
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    private fun handleServiceSelection(defaultRegion: Boolean) {
        // Cleared on both branches, after onNext has already set any specific region.
        RetrofitManager.getInstance().clear()
        if (defaultRegion) {
            // Region 1 with the default language is the fallback for unmatched or failed location
            // lookups.
            ServiceUtils.setServiceRegion(1)
            setDefaultLanguage()
        } else {
            loadConfigAndNavigate(false)
        }
    }

    private fun checkLoginAndRegion() {
        "是否登录 " + CommunicationManager.getInstance().loginService()?.isLogin()
        // A logged-in user skips region selection and loads config with loadCard true.
        if (CommunicationManager.getInstance().loginService()?.isLogin() == true) {
            loadConfigAndNavigate(true)
        } else {
            // The region steps run only when no service has been chosen yet.
            if (!ServiceUtils.isChooseService()) {
                // When isDefault is true, the location lookup is skipped and routing uses the
                // current setting.
                if (ServiceUtils.isDefault(this)) {
                    loadConfigAndNavigate(false)
                } else {
                    SplashModel().getLocation(object : BaseObserver<LocationData>() {
                        override fun onNext(t: LocationData) {
                            var defaultRegion: Boolean = true
                            // Example: regionCode "ar" sets region 2 and defaultRegion false, so
                            // handleServiceSelection only reloads config. Any code other than the
                            // three listed keeps defaultRegion true.
                            when (t.regionCode) {
                                "id" -> {
                                    defaultRegion = false
                                    ServiceUtils.setServiceRegion(1)
                                }
                                "ar" -> {
                                    defaultRegion = false
                                    ServiceUtils.setServiceRegion(2)
                                }
                                "in" -> {
                                    defaultRegion = false
                                    ServiceUtils.setServiceRegion(3)
                                }
                            }
                            handleServiceSelection(defaultRegion)
                        }

                        override fun onError(e: Throwable) {
                            // A failed lookup is treated the same as an unmatched region.
                            handleServiceSelection(true)
                        }
                    })
                }
            } else {
                loadConfigAndNavigate(false)
            }
        }
    }

    private fun setDefaultLanguage() {
        // Sets locale 0 and records "English" under language_name, then routes like the other
        // paths.
        MultiLanguage.setLocale(0)
        SharedPreferencesTools.putString2("language_name", "English")
        loadConfigAndNavigate(false)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_convert
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.login_ll))
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // The permission request here starts the whole routing flow.
        LoginUtils.setTransparentStatusBar(this)
        requestPermissions()
    }

    /**
     * 打开应用设置界面
     */
    private fun openAppSettings() {
        // Started with permissionRequestCode, so returning from settings triggers
        // onActivityResult, which asks for the permissions again.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(permissionRequestCode)
    }

    private fun showPermissionDeniedDialog(context: Context, deniedPermissions: List<String>) {
        // Turns the permission strings into readable names, joined one per line in the message.
        val permissionNames = Permission.transformText(context, deniedPermissions)
        val message =
                context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames))

        AlertDialog.Builder(context).apply {
            // The dialog can't be cancelled, so the user must pick settings or cancel; cancel
            // closes this screen.
            setCancelable(false)
            setTitle(R.string.title_dialog)
            setMessage(message)
            setPositiveButton(R.string.setting, DialogInterface.OnClickListener {_, _ ->
                openAppSettings()
            })
            setNegativeButton(R.string.base_cancel, DialogInterface.OnClickListener {_, _ ->
                finish()
            })
        }.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from settings re-requests. If the permissions are still permanently
        // denied, this dialog shows again.
        if (requestCode == permissionRequestCode) {
            requestPermissions()
        }
    }
}
