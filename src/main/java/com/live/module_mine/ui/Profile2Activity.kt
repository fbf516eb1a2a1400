/*
 * Second profile step, where the user picks an age from the age string array through a single
 * options picker that is built on first use. A showPicker event from the view model opens the
 * picker, and a selection passes the chosen array entry to setAge. As in Profile1Activity, the
 * title back button, the right button and the back key all open the "/main/home" route.
 */
package com.live.module_mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.MineProfileBinding
import com.live.module_mine.viewModel.MineProfileViewModel

/**
 * 信息填写
 */
@Route(path = "/Mine/profile2")
class Profile2Activity : BaseActivity<MineProfileBinding, MineProfileViewModel>() {

    /**
     * Built on the first showPicker call and reused after that.
     */
    private var pickerView: OptionsPickerView<String>? = null
    /**
     * Filled from R.array.age in initData. showPicker and the selection listener both index it, so
     * it must be assigned before the first showPicker event, or reading it throws.
     */
    lateinit var content: Array<String>

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.liveDatas?.showPicker?.observe(this, {
            showPicker()
        })
    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.mine_cl))
    }

    fun showPicker(){
        if (pickerView == null) {
            // Only options1 is used, because the picker is given a single list; options1 = 3
            // yields content[3].
            val listener: OnOptionsSelectListener = OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                viewModel?.setAge(content[options1])
            }
            pickerView = OptionsPickerBuilder(this, listener).apply {
                setCancelText(getString(R.string.base_picker_cancel))
                setSubmitText(getString(R.string.base_picker_submit))
                setTitleSize(14)
                setContentTextSize(14)
                setDividerColor(Color.GRAY)
                setSelectOptions(0, 1)
                setBgColor(Color.WHITE)
                setTitleBgColor(Color.WHITE)
                setTitleColor(Color.WHITE)
                setCancelColor(Color.BLUE)
                setSubmitColor(Color.BLUE)
                setTextColorCenter(Color.BLACK)
                isDialog(true)
                isCenterLabel(false)
            }.build()
            // Both branches reload the list, so the picker shows the current content array each
            // time before show.
            pickerView?.setPicker(content.toMutableList())
        } else {
            pickerView?.setPicker(content.toMutableList())
        }
        pickerView?.show()
    }

    override fun initData() {
        findViewById<TitleLayout>(R.id.mine_tl)!!.apply {
            setBackOnClickListener {
                navigateHome()
            }
            setRightButton(R.string.mine_profile_right, {
                navigateHome()
            })
            rightButton.setTextColor(this@Profile2Activity.resources.getColor(R.color.mine_color_text_2))
        }
        content = resources.getStringArray(R.array.age)
        // The initial age is the literal "21", set independently of the array contents.
        viewModel?.setAge("21")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_activity_profile_2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private fun navigateHome() {
        ARouter.getInstance().build("/main/home").navigation()
    }

    /**
     * Returns false for every key, after starting the home route when the key is back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {navigateHome()}
            else ->{}
        }
        return false
    }
}
