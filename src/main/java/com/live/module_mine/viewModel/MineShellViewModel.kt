/*
 * Backs a screen that turns shells into diamonds. updateShells fills shellObservable with a count
 * divided by 30 and with the raw total as a label. Command.redeem checks the typed amount against
 * that divided count before redeem sends the amount times 30 to ShellModel. On success, redeem
 * lowers broadcaster.shells by the same product, refreshes the observable, adds the typed amount
 * to deposit and saves the broadcaster. The broadcaster field must be set by the caller; while it
 * is null the server call still runs but no local balance changes.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.model.ShellModel

class MineShellViewModel(application: Application) : BaseViewModel(application) {
    val shellObservable = ShellObservable()
    val command = Command()
    var broadcaster: Broadcaster? = null
    private val model = ShellModel()

    inner class ShellObservable : BaseObservable() {
        private var shells = 0L
        private var shellsLabel = "0"
        private var redeemAmount = ""

        fun getShells(): Long {
            return shells
        }

        fun getShellsLabel(): String {
            return shellsLabel
        }

        fun getRedeemAmount(): String {
            return redeemAmount
        }

        fun setShells(shells: Long) {
            this.shells = shells
            notifyPropertyChanged(BR.shells)
        }

        fun setShellsLabel(shellsLabel: String) {
            this.shellsLabel = shellsLabel
            notifyPropertyChanged(BR.shellsLabel)
        }

        fun setRedeemAmount(redeemAmount: String) {
            this.redeemAmount = redeemAmount
            notifyPropertyChanged(BR.redeemAmount)
        }
    }

    inner class Command {
        val redeem: () -> Unit = redeem@{
            // An empty field has no amount to parse (mine_shell_input_no asks for one).
            if (shellObservable.getRedeemAmount().isEmpty()) {
                toastString.setValue(getApplication<Application>().getString(R.string.mine_shell_input_no))
                return@redeem
            }
            val amount = Integer.parseInt(shellObservable.getRedeemAmount())
            // The limit is the divided count: with a raw total of 95, getShells() is 3, so an
            // amount of 3 passes and 4 shows mine_shell_tip.
            if (amount > shellObservable.getShells()) {
                toastString.setValue(getApplication<Application>().getString(R.string.mine_shell_tip))
            } else {
                this@MineShellViewModel.redeem(amount)
            }
        }
        val gotoBill: () -> Unit = {
            ARouter.getInstance()
                .build("/Mine/shellBill")
                .navigation()
        }
    }

    /**
     * 将贝壳兑换为钻石
     */
    fun redeem(amount: Int) {
        model.shellsToDiamonds(amount * 30, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                toastInt.value = R.string.base_successful
                //更新贝壳余额
                broadcaster?.shells?.let { shells ->
                    broadcaster?.shells = shells - amount * 30
                    updateShells(broadcaster?.shells ?: 0)
                }
                //更新存款
                broadcaster?.let {
                    val deposit = it.deposit
                    // Deposit grows by the typed amount, not by the product sent to the server.
                    it.deposit = deposit + amount
                    BoxDataManager.saveBroadcaster(it)
                }
            }
        })
    }

    /**
     * 更新贝壳余额
     *
     * @param shells 贝壳余额
     */
    fun updateShells(shells: Long) {
        shellObservable.setShells(shells / 30)
        shellObservable.setShellsLabel(shells.toString())
    }
}
