/*
 * Loads shell bill entries from BillModel into a LiveData list for the screen to observe.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver
import com.live.module_mine.bean.BillItemBean
import com.live.module_mine.model.BillModel

class ShellBillViewModel(application: Application) : BaseViewModel(application) {
    val list by lazy { MutableLiveData<List<BillItemBean>>() }
    private val model = BillModel()
    fun loadBills() {
        // Each success replaces the whole list; a failure keeps the previous value, and the error
        // is handled by BaseObserver's default onError.
        model.getShellDetail(0, object : BaseObserver<List<BillItemBean>>() {
            override fun onNext(t: List<BillItemBean>) {
                list.value = t
            }
        })
    }
}
