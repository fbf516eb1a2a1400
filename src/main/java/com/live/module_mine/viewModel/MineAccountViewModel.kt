/*
 * Backs the account screen: each onStart fetches the user profile, caches it through
 * BoxDataManager and publishes it in broadcaster for the view to observe. Command bundles click
 * handlers that open ARouter routes, except the WhatsApp one, which only posts an event to
 * gotoWhatsApp for the view to handle. phoneBound decides which phone route opens.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MyLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.model.BaseModel
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.module_mine.model.MineModel

class MineAccountViewModel(application: Application) : BaseViewModel(application) {
    val baseModel by lazy {
        BaseModel()
    }
    private val mModel by lazy {
        MineModel()
    }
    val broadcaster: MutableLiveData<Broadcaster> by lazy {
        MutableLiveData()
    }
    /**
     * Read by gotoPhone at click time, not when Command is built, so it must be set before the
     * tap; this class never sets it.
     */
    var phoneBound: Boolean = false
    /**
     * Each WhatsApp tap sets the value 1; the observer chooses what to open.
     */
    val gotoWhatsApp: MyLiveData<Int> by lazy {
        MyLiveData()
    }

    inner class Command {
        //跳转我的代币界面
        val gotoDiamond: () -> Unit = {
            ARouter.getInstance()
                .build("/pay/diamond")
                .navigation()
        }
        //跳转粉丝界面
        val gotoFollower: () -> Unit = {
            ARouter.getInstance()
                .build("/message/follow")
                .withBoolean("followed", true)
                .navigation()
        }
        //跳转设置界面
        val gotoSet: () -> Unit = {
            ARouter.getInstance()
                .build("/Mine/set")
                .navigation()
        }
        val gotoWhatApp: () -> Unit = {
            gotoWhatsApp.value = 1
        }
        //跳转手机号界面
        val gotoPhone: () -> Unit = {
            val builder = if (phoneBound) {
                ARouter.getInstance()
                    .build("/Mine/Phone")

            } else {
                ARouter.getInstance()
                    .build("/login/phone")
                    .withString("type", "bind")

            }
            builder.navigation()
        }
        //跳转我的贝壳界面
        private val gotoShell: () -> Unit = {
            ARouter.getInstance()
                .build("/Mine/shell")
                .navigation()
        }
    }

    /**
     * Command is an inner class, so its lambdas read this instance's phoneBound and gotoWhatsApp.
     */
    val command = Command()

    //加载个人资料
    fun loadUserInfo() {
        baseModel.getUseInfo(object : BaseObserver<Broadcaster>() {
            override fun onNext(t: Broadcaster) {
                BoxDataManager.instance.saveBroadcaster(t)
                // MutableLiveData.value must be set on the main thread, so onNext has to be
                // delivered there.
                broadcaster.value = t
            }

        })
    }

    override fun onStart() {
        // Runs on every onStart, so the profile reloads each time.
        loadUserInfo()
    }

}
