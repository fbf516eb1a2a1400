/*
 * Loads the current user's info through BaseModel, stores it with BoxDataManager and shows its
 * deposit through the bindable DepositInfo. Command holds lambdas for the layout: refresh runs the
 * same request again, and gotoSubscribe routes to "/pay/sub". The shared loading flag is turned on
 * before the request and off on either callback.
 */
package com.live.module_pay.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.model.BaseModel
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.module_pay.BR

class PayDiamondViewModel(application: Application) : BaseViewModel(application) {
    private val model = BaseModel()
    /** The base view model's loading-dialog flag (BaseActivity shows the dialog while it is true). */
    private val loading get() = showDialog
    val depositInfo = DepositInfo()
    val command = Command()
    fun refreshUseInfo() {
        // The flag goes on before the call, and both onError and onNext set it back to false, so
        // the dialog closes whether the request fails or succeeds.
        loading.value = true
        model.getUseInfo(object : BaseObserver<Broadcaster>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                loading.value = false
            }
            override fun onNext(t: Broadcaster) {
                loading.value = false
                "用户信息  $t"
                //保存信息
                BoxDataManager.saveBroadcaster(t)
                // Assigning through the setter notifies BR.deposit, so bound views update; until
                // the first success they show "0".
                depositInfo.deposit = t.deposit.toString()
            }
        })
    }

    inner class DepositInfo : BaseObservable() {
        @get:Bindable
        var deposit = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.deposit)
            }
    }

     inner class Command {
        /**
         * 刷新数据
         */
        val refresh: () -> Unit = {
            refreshUseInfo()
        }

        /**
         * 跳转订阅界面
         */
        val gotoSubscribe: () -> Unit = {
            ARouter.getInstance()
                .build("/pay/sub")
                .navigation()
        }
    }
}
