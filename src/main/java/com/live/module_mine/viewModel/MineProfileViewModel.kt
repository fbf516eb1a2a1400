/*
 * Runs a profile setup flow in steps. The nickname, sex and age live in a data-bound state object,
 * and command lambdas bound to the view send them through ProfileModel, then move to the next
 * route on success. Both requests set showDialog to true before the call and back to false in
 * either callback, and they copy any error text into state.message. The sex-and-age request sends
 * ageText, which stays empty until setAge has run. LiveDatas tells the view when to open the
 * picker or change page.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.net.BaseObserver
import com.live.base.utils.DateUtils
import com.live.library_utils.SharedPreferencesTools
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.model.ProfileModel

class MineProfileViewModel(application: Application) : BaseViewModel(application) {

    val state = ProfileState()

    val command = Command()

    val liveDatas = LiveDatas()

    val model = ProfileModel()

    /**
     * Only setAge writes this value. It is derived from the age string, so it can differ from
     * state.age, which starts at "21" while this starts empty.
     */
    var ageText = ""
        private set

    inner class ProfileState : BaseObservable() {
        @get:Bindable
        var message: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.message)
            }

        @get:Bindable
        var nickname: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.nickname)
            }

        @get:Bindable
        var boy: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.boy)
            }

        @get:Bindable
        var age: String = "21"
            set(value) {
                field = value
                notifyPropertyChanged(BR.age)
            }
    }

    fun setAge(age: String) {
        state.age = age
        // parseInt throws on text that is not a number. By then state.age has already been
        // updated, so the two values would disagree.
        ageText = DateUtils.getYearStart(Integer.parseInt(age))
    }

    inner class Command {
        val nicknameAction = { changeNickname2() }

        val boyAction = { state.boy = true }
        val girlAction = { state.boy = false }

        /**
         * The posted empty string only acts as a signal. Observers react to the change, not to the
         * value.
         */
        val ageAction = { liveDatas.showPicker.value = "" }

        val sexAndAgeAction: () -> Unit = {
            // 1 for boy, 0 for girl
            val sex = if (state.boy) 1 else 0
            this@MineProfileViewModel.showDialog.value = true
            model.changeSexAndAge(sex, ageText, object : BaseObserver<Broadcaster>() {
                override fun onError(e: Throwable) {
                    this@MineProfileViewModel.showDialog.value = false
                    state.message = e.message ?: ""
                }

                override fun onNext(t: Broadcaster) {
                    this@MineProfileViewModel.showDialog.value = false
                    ARouter.getInstance().build("/Mine/profile3").navigation()
                }
            })
        }

        val homeAction = { liveDatas.gotoPage.value = "" }

        private fun changeNickname2() {
            // isEmpty checks only the length, so a nickname made of spaces still gets sent.
            if (state.nickname.isEmpty()) {
                state.message = getApplication<Application>().getString(R.string.mine_profile_error_prompt)
                return
            }
            this@MineProfileViewModel.showDialog.value = true
            model.changeNickname(state.nickname, object : BaseObserver<Broadcaster>() {
                override fun onError(e: Throwable) {
                    this@MineProfileViewModel.showDialog.value = false
                    state.message = e.message ?: ""
                }

                override fun onNext(t: Broadcaster) {
                    this@MineProfileViewModel.showDialog.value = false
                    // The nickname saved locally comes from the server reply, not from the text
                    // the user typed.
                    SharedPreferencesTools.putString2("nick_name", t.nickname.toString())
                    ARouter.getInstance().build("/Mine/profile2").navigation()
                }
            })
        }
    }

    inner class LiveDatas {
        /**
         * Each LiveData is created on first access, whether that comes from the view or from a
         * command.
         */
        val showPicker by lazy { MutableLiveData<String>() }
        val gotoPage by lazy { MutableLiveData<String>() }
    }
}
