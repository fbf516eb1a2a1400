/*
 * Backs a settings screen. Command lambdas, bound as click handlers, do one of three things: post
 * one-off values to the LiveData holder for the view to observe, open routes through ARouter, or
 * start network calls on MineSetModel. The do-not-disturb switch is read from dndObservable.
 * setDoNotDisturb updates it only after the server answers, and also writes the flag back to the
 * cached broadcaster in BoxDataManager. logout() calls the server, and on success clearSession
 * tears down stored user data, networking and messaging before opening the login route.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver
import com.live.base.net.NetConstants
import com.live.base.net.RetrofitManager
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.BoxDataManager
import com.live.base.utils.Utils
import com.live.library_communication.CommunicationManager
import com.live.library_utils.SharedPreferencesTools
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.model.MineSetModel

class MineSetViewModel(application: Application) : BaseViewModel(application) {
    val command = Command()
    val liveData = LiveData()
    private val model = MineSetModel()
    val dndObservable = DndObservable()

    /**
     * Bindable holder for the switch state; setDnd notifies BR.dnd on every call, so bound views
     * redraw even when the value is unchanged.
     */
    inner class DndObservable : BaseObservable() {
        private var dnd = false

        fun isDnd(): Boolean {
            return dnd
        }

        fun setDnd(dnd: Boolean) {
            this.dnd = dnd
            notifyPropertyChanged(BR.dnd)
        }
    }

    inner class LiveData {
        /**
         * Each value posted is just 1, used as a signal; observers react to the post, not to the
         * number.
         */
        val showLogout by lazy { MutableLiveData<Int>() }
        val gotoPermission by lazy { MutableLiveData<Int>() }
    }

    inner class Command {
        /**
         * Only signals the view; the server logout runs when logout() is called.
         */
        val logout: () -> Unit = {
            liveData.showLogout.value = 1
        }
        /**
         * Toggles from the cached broadcaster, not from dndObservable: a null broadcaster counts
         * as false, so the request asks to turn the mode on.
         */
        val setDND: () -> Unit = {
            val broadcaster = BoxDataManager.broadcaster
            setDoNotDisturb(!(broadcaster?.isDND ?: false))
        }
        val setLanguage: () -> Unit = {
            ARouter.getInstance()
                .build("/Mine/language")
                .navigation()
        }
        val gotoPermission: () -> Unit = {
            liveData.gotoPermission.value = 1
        }
        val gotoCondition: () -> Unit = {
            ARouter.getInstance().build("/web/Web")
                .withString("web_url", "https://www.liveapp.example/site/Terms_and_Conditions.html")
                .navigation()
        }
        val gotoVersion: () -> Unit = {
            ARouter.getInstance().build("/web/Web")
                .withString("web_url", "https://www.liveapp.example/site/About_Us.html?app=liveapp&v=${Utils.getVersionName(app)}")
                .navigation()
        }
        val gotoPrivacyPolicy: () -> Unit = {
            ARouter.getInstance().build("/web/Web")
                .withString("web_url", "https://www.liveapp.example/site/Privacy_Policy.html")
                .navigation()
        }
    }

    fun logout() {
        model.logout(object : BaseObserver<String>() {
            override fun onNext(t: String) {
                toastString.setValue(getApplication<Application>().getString(R.string.mine_set_logout_tip))
                // Runs only after the server accepts the logout; a failed call leaves the stored
                // session in place.
                clearSession()
            }
        })
    }

    /**
     * 清空会话数据
     */
    private fun clearSession() {
        SharedPreferencesTools.clearUserData()
        RetrofitManager.getInstance().clear()
        CommunicationManager.getInstance().chatView?.release()
        CommunicationManager.getInstance().messenger?.disconnect()
        ARouter.getInstance().build("/login/convert").navigation()
        ActivityStackManager.getInstance().finishAll()
    }

    fun setDoNotDisturb(dnd: Boolean) {
        // On success the cached broadcaster gets the new flag and is saved before the switch is
        // set. On error the switch is set to the opposite of the request, so a failed request for
        // true leaves it showing false.
        model.setIsDND(dnd, object : BaseObserver<NetConstants>() {
            override fun onNext(t: NetConstants) {
                val broadcaster = BoxDataManager.broadcaster
                broadcaster?.isDND = dnd
                broadcaster?.let { BoxDataManager.saveBroadcaster(it) }
                dndObservable.setDnd(dnd)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dndObservable.setDnd(!dnd)
            }
        })
    }
}
