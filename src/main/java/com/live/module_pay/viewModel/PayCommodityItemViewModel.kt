package com.live.module_pay.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.live.base.base.BaseViewModel
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.model.PayCommodityModel

/**
 * 充值商品列表项 view model
 */
class PayCommodityItemViewModel(application: Application) : BaseViewModel(application) {

    //命令
    val command = Command()
    //UI 数据
    val liveData = LiveData()

    inner class Command {
        // Tapping an item publishes it through liveData.commodityData; setting value must happen on
        // the main thread.
        val itemClick: (data: Commoditie) -> Unit = {
            liveData.commodityData.value = it
        }
    }

    inner class LiveData {
        /**
         * Created once on first access, then shared by observers and the click handler.
         */
        val commodityData by lazy { MutableLiveData<Commoditie>() }
    }

    //是否第一次初始化
    var isInitialized = true


    init {
        PayCommodityModel()
    }
}
