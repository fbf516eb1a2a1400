/*
 * Holds the main screen's data loading, bound view state and click actions. Network loaders call
 * MainModel or BaseModel and push results into BoxDataManager, SharedPreferences, the LiveDatas
 * holder or the observable ViewStyle, which data-bound layouts read. Command exposes lambdas for
 * those layouts that flip ViewStyle state or route to other screens through ARouter or
 * LinkNavigator. initRongCloud signs in the messenger when a key is stored and starts the chat
 * view.
 */
package com.live.module_main.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MyLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.model.BaseModel
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.base.utils.LinkNavigator
import com.live.library_communication.CommunicationManager
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_main.BR
import com.live.module_main.bean.BannersEntity
import com.live.module_main.model.MainModel
import com.ralberen.expanding.CollectionUtils

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * All holders are created lazily on first access, so layouts and loaders share one instance of
     * each per view model.
     */
    val model: MainModel by lazy { MainModel() }
    val baseModel: BaseModel by lazy { BaseModel() }
    val liveData: LiveDatas by lazy { LiveDatas() }
    val command: Command by lazy { Command() }
    val viewStyle by lazy { ViewStyle() }

    fun afUpdate(afInfo: String) {
        baseModel.afUpData(afInfo)
    }

    fun adjustUpdate(afInfo: String) {
        baseModel.adJustUpdeta(afInfo)
    }

    fun loadBanners() {
        model.getBanner(object : BaseObserver<List<BannersEntity>>() {
            override fun onNext(banner: List<BannersEntity>) {
                // The whole list is cached as JSON, but only the first entry is shown; an empty
                // list leaves the current banner in place.
                SharedPreferencesTools.putString("banner",GsonTools.toJson(banner))
                if (CollectionUtils.isNotEmpty(banner))
                    viewStyle.banner = banner[0]
            }
        })
    }

    fun loadAnchorList() {
        // The loading dialog is cleared in both onError and onNext, so a failed request does not
        // leave it shown.
        showDialog.value = true
        model.getAnchorList(object : BaseObserver<List<Broadcaster>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                showDialog.value = false
            }

            override fun onNext(t: List<Broadcaster>) {
                showDialog.value = false
                liveData.hotList.setValue(t)
            }
        })
    }

    fun loadUserInfo() {
        baseModel.getUseInfo(object : BaseObserver<Broadcaster>() {
            override fun onNext(broadcaster: Broadcaster) {
                // The user is saved to BoxDataManager and then mirrored into ViewStyle through
                // updateUserInfo.
                BoxDataManager.instance.saveBroadcaster(broadcaster)
                updateUserInfo(broadcaster)
            }
        })
    }

    fun getUserVideoInfo(){
        val userId = SharedPreferencesTools.getString("my_userid")
        model.media(userId,{ response->
            if (response.data.size>0){
                // Only a non-empty media list is saved, so an empty response keeps earlier
                // entries.
                BoxDataManager.instance.saveMediaEntities(response.data)
            }

        })
    }


    fun initRongCloud() {
        val rongKey = SharedPreferencesTools.getStringOrDefault("SP_RONG_CLOUD_KEY", "")
        // Login is attempted only for a non-empty stored key, but initialize and the chat view
        // start run either way.
        rongKey?.takeIf { it.isNotEmpty() }?.let {
            //登录融云
            CommunicationManager.instance.messenger?.login(it)
        }
        //初始化融云通信管理器
        CommunicationManager.instance.messenger?.initialize()
        CommunicationManager.instance.chatView?.start()
    }

    fun refreshHeader() {
        model.headrt()
    }

    inner class LiveDatas {
        val hotList: MutableLiveData<List<Broadcaster>> by lazy { MutableLiveData() }
        val showAnchorList: MyLiveData<Boolean> by lazy { MyLiveData() }
    }

    fun updateUserInfo(bean: Broadcaster) {
        // Counts are turned into strings for the bound text fields; userInfo is set last.
        viewStyle.followCount = bean.followCount.toString()
        viewStyle.deposit = bean.deposit.toString()
        viewStyle.userInfo = bean
    }

    inner class ViewStyle : BaseObservable()  {
        @Bindable
        var userInfo: Broadcaster? = null
            set(info) {
                // Every setter stores the value and then notifies its BR field so bound views
                // redraw.
                field = info
                notifyPropertyChanged(BR.userInfo)
            }

        @Bindable
        var followCount: String = ""
            set(followCount) {
                field = followCount
                notifyPropertyChanged(BR.followCount)
            }

        @Bindable
        var deposit: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.deposit)
            }

        /**
         * Kept private behind isListShown, whose setter raises the BR.listShown change.
         */
        @Bindable
        private var listShown: Boolean = false


        var isListShown: Boolean
            get() = listShown
            set(listShown) {
                this.listShown = listShown
                notifyPropertyChanged(BR.listShown)
            }

        @Bindable
        var banner: BannersEntity? = null
            set(banner) {
                field = banner
                notifyPropertyChanged(BR.banner)
            }
    }

    inner class Command() {
        /**
         * Each tap inverts the current list visibility through the notifying setter.
         */
        val listCommand: () -> Unit = {
            viewStyle.isListShown = !viewStyle.isListShown}
        /**
         * A banner without a link passes an empty string to LinkNavigator.
         */
        val gotoLink:(BannersEntity)->Unit = {
                LinkNavigator.navigate(it.link ?:"")
        }

        val beginMatch:()->Unit={
            ARouter.getInstance()
                .build("/main/match")
                .navigation()
        }

        val gotoMine:()->Unit={
            ARouter.getInstance()
                .build("/message/my/persion")
                .withBoolean("check", true)
                .navigation()
        }


        val gotoMessage:()->Unit={
            ARouter.getInstance()
                .build("/message/message")
                .navigation()
        }

        val gotoFollow:()->Unit={
            ARouter.getInstance()
                .build("/message/follow")
                .navigation()
        }

        val gotoDimons:()->Unit={
            ARouter.getInstance()
                .build("/pay/diamond")
                .navigation()
        }

    }


}
