/*
 * Drives the pay-selection screen, where the user picks a country, a payment method and a
 * commodity, and it then creates an order. Setting a payment on PaySelectState sets payType and
 * picks that payment's first commodity, and the commodity setter then writes purchaseId. These two
 * fields are shared state that createOrder and handleOrderResult read later. When the order comes
 * back, a payType other than 0 opens the returned pay URL. A payType of 0 posts the order to
 * liveData.orderId, so the screen can call makePurchase for Google Play billing. Each created
 * order is also saved locally through OrderBoxStore.
 */
package com.live.module_pay.viewModel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver
import com.live.base.utils.ActivityStackManager
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.BR
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.bean.Countrys
import com.live.module_pay.bean.OrderBean
import com.live.module_pay.bean.OrderIdEntity
import com.live.module_pay.bean.PayMentModel
import com.live.module_pay.model.PayCommodityModel
import com.live.module_pay.utils.CurrencyFormatter
import com.live.module_pay.utils.GoogleBillingUtils
import com.live.module_pay.utils.OrderBoxStore

class PaySelectViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each part is built on first access through the delegated properties below.
     */
    private val commandLazy = lazy { Command() }
    private val styleLazy = lazy { PaySelectState() }
    private val liveDataLazy = lazy { LiveData() }
    private val modelLazy = lazy { PayCommodityModel() }
    /**
     * The setters in PaySelectState write these two fields. payType 0 selects the Google Play
     * path, and any other value selects the URL path.
     */
    private var purchaseId = ""
    private var payType = 0
    /** The base view model's loading-dialog flag (BaseActivity shows the dialog while it is true). */
    private val loading get() = showDialog
    val command: Command by commandLazy
    val liveData: LiveData by liveDataLazy
    val mModel: PayCommodityModel by modelLazy
    val viewStyle: PaySelectState by styleLazy

    inner class PaySelectState : BaseObservable() {
        private var visible = false
        @get:Bindable
        var country: Countrys? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.country)
            }

        @get:Bindable
        var payment: PayMentModel? = null
            set(value) {
                field = value
                payType = if (value != null) value.payType else 0
                // Assigning the first commodity goes through the commodity setter, which updates
                // purchaseId. For example, a payment with commodities [A, B] selects A, so
                // purchaseId becomes A.uid.
                commodity = if (value != null && value.commodities != null) value.commodities!![0] else null
                notifyPropertyChanged(BR.payment)
            }

        @get:Bindable
        var commodity: Commoditie? = null
            set(value) {
                field = value
                // A null commodity, or one with a null uid, leaves purchaseId as "".
                purchaseId = value?.uid ?: ""
                notifyPropertyChanged(BR.commodity)
            }
        /**
         * Backed by the private visible field, and it notifies BR.visible when set.
         */
        var isVisible: Boolean
            @Bindable get() = visible
            set(isVisible) {
                visible = isVisible
                notifyPropertyChanged(BR.visible)
            }
    }

    inner class Command {
        /**
         * 充值
         */
        val topUp: () -> Unit = {
            loading.value = true
            if (payType != 0) {
                createOrder()
            } else {
                startPurchase(purchaseId)
            }
        }
        /**
         *选择国家
         */
        val selectCountry: () -> Unit = {
            liveData.showDialog.value = 1
        }

        /**
         * item点击
         */
        val itemClick: (PayMentModel) -> Unit = {
            if (viewStyle.payment != null && viewStyle.payment!!.equals(it)) {
                topUp()
            } else {
                viewStyle.payment = it
            }
        }
    }

    inner class LiveData {
        /**
         * Set only on the payType 0 path, with the created order.
         */
        val orderId by lazy { MutableLiveData<OrderIdEntity>() }
        val showDialog by lazy { MutableLiveData<Int>() }
    }

    /**
     * 发起购买
     */
    fun startPurchase(cid: String) {
        purchaseId = cid
        createOrder()
    }
    /**
     * 购买
     */
    fun makePurchase(activity: FragmentActivity, orderId: String) {
        // Reads the user id stored under "my_userid" and passes it with the current purchaseId and
        // the given orderId to the billing purchase.
        val userid = SharedPreferencesTools.getString("my_userid")
        GoogleBillingUtils.instance.purchaseInApp(activity,purchaseId, orderId, userid)
    }
    /**
     * 创建充值订单
     */
    private fun createOrder() {
        // When no payment is selected, the channel type sent is 0, and regionToCode receives 0
        // when no country is selected.
        mModel
            .createOrder(
                purchaseId, payType, if (viewStyle.payment != null) viewStyle.payment!!.channelType else 0,
                CurrencyFormatter.regionToCode(
                    if (viewStyle.country != null) viewStyle.country!!.country else 0
                ),
                object : BaseObserver<OrderIdEntity>(loading) {
                    override fun onNext(t: OrderIdEntity) {
                        // Routes the order first, then records it locally.
                        handleOrderResult(t)
                        // The local record takes the current time, type 0, a price of 0 when no
                        // commodity is selected, and payType as a string.
                        val order = OrderBean(
                            oid = t.uid,
                            creationTime = System.currentTimeMillis(),
                            type = 0,
                            productId = purchaseId,
                            price = viewStyle.commodity?.price ?: 0L,
                            currency = CurrencyFormatter.getCurrencyOrDefault(
                                viewStyle.commodity?.currency
                            ),
                            channelType = payType.toString()
                        )
                        OrderBoxStore.insert(order)
                    }
                })
    }

    private fun handleOrderResult(t: OrderIdEntity) {
        // The URL path clears loading here and opens payInfo.url only when it is present. The
        // Google path leaves the flag alone and hands the order to the liveData.orderId observer.
        if (payType != 0) {
            loading.value = false
            if (t.payInfo?.url != null) {
                openPayUrl(t.payInfo.url)
            }
        } else {
            liveData.orderId.value = t
        }
    }

    private fun openPayUrl(url: String) {
        // When outside is 1, the URL opens in an external app through ACTION_VIEW from the top
        // activity on the stack. Any other value, or no payment, opens the in-app "/web/pay" page
        // with "web_url".
        if ((if (viewStyle.payment != null) viewStyle.payment!!.outside else 0) == 1) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ActivityStackManager.getInstance().currentActivity().startActivity(intent)
        } else {
            ARouter.getInstance().build("/web/pay")
                .withString("web_url", url)
                .navigation()
        }
    }
}
