/*
 * Holds the state and actions for a profile page. ViewState carries bindable fields that push each
 * change to the layout through notifyPropertyChanged. Command exposes click lambdas, and
 * PersionInfo holds the LiveData channels the page observes. Most commands post the current
 * state.following value into the matching LiveData, so observers get the follow status along with
 * the action. The edit command instead opens the config page through ARouter.
 */
package com.live.module_message.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.bean.MediaEntity
import com.live.base.utils.BoxDataManager
import com.live.module_message.BR

class PersionInfoViewModel(application: Application) : BaseViewModel(application) {
    val state = ViewState()
    /**
     * Each lambda except toEdit only sets a LiveData value, so it has to run on the main thread,
     * as setValue requires.
     */
    val command = Command()
    val persionInfo = PersionInfo()

    // uid 为 "2" 且当前主播认证为 2 时不允许
    fun isUidAllowed(uid: String): Boolean {
        // Only the exact uid "2" is checked; any other uid returns true without reading the stored
        // broadcaster.
        if (uid == "2") {
            // With no stored broadcaster, auth is null, which fails the check below, so the uid is
            // allowed.
            val authentication = BoxDataManager.instance.getBroadcaster()?.auth
            if (authentication == 2) {
                return false
            }
        }
        return true
    }

    //命令
    inner class Command {
        //关注
        val toFollow: () -> Unit = {
            persionInfo.followLiveData.value = state.following
        }

        //上传图片
        val toUpLoadPicture: () -> Unit = {
            persionInfo.uploadPictureLiveData.value = state.following
        }
        //视频通话
        val toVideoCall: () -> Unit = {
            persionInfo.videoLiveData.value = state.following
        }
        //发消息
        val toMessage: () -> Unit = {
            persionInfo.messageLiveData.value = state.following
        }
        //举报
        val toReport: () -> Unit = {
            persionInfo.reportLiveData.value = state.following
        }
        //编辑
        val toEdit: () -> Unit = {
            ARouter.getInstance().build("/message/my/persion/config")
                .navigation()
        }
    }
    // 页面 通知 页面更新 全局刷新
    inner class PersionInfo {
        /**
         * These are lazy, so each LiveData is created on first access, whether by the page or by a
         * command.
         */
        val followLiveData by lazy { MutableLiveData<Boolean>() }
        val videoLiveData by lazy { MutableLiveData<Boolean>() }
        val messageLiveData by lazy { MutableLiveData<Boolean>() }
        val reportLiveData by lazy { MutableLiveData<Boolean>() }
        //fragment 刷新数据
        val refreshLiveData by lazy { MutableLiveData<ArrayList<MediaEntity>>() }
        //fragment 刷新我的内容
        val refreshMyselfLiveData by lazy { MutableLiveData<List<MediaEntity>>() }
        //上传图片
        val uploadPictureLiveData by lazy { MutableLiveData<Boolean>() }
        val refreshImageLiveData by lazy { MutableLiveData<MediaEntity>() }
    }

    // 页面 控件 ui 状态 同步状态
    inner class ViewState : BaseObservable() {
        //判断自己
        var self: Boolean = false
            set(value) {
                field = value
                // Each setter stores the value before notifying, so bound views read the new
                // value.
                notifyPropertyChanged(BR.self)
            }

        @Bindable
        //数据
        var broadcaster: Broadcaster? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.broadcaster)
            }

        //关键字
        @Bindable
        var keyword: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.keyword)
            }

        //判断是否关注
        var following: Boolean = false
            /**
             * Only ViewState can change this; commands just read it as the value they post.
             */
            private set

        //是否允许聊天
        @Bindable
        var chatEnabled: Boolean = BoxDataManager.instance.getBroadcaster()?.let {
            // This is read once, when ViewState is built. A stored broadcaster with auth 2 gives
            // false, and any other auth or no broadcaster gives true; later changes go through the
            // setter.
            it.auth != 2
        } ?: true
            set(value) {
                field = value
                notifyPropertyChanged(BR.chatEnabled)
            }
        //加载
        @Bindable
        var loading: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.loading)
            }
        //展示内容
        @Bindable
        var tabType: String = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.tabType)
            }
    }
}
