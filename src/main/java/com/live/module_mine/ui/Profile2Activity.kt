package com.live.module_mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.b.a
import com.bigkoo.pickerview.d.d_2
import com.bigkoo.pickerview.f.b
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

    private var pickerView: b<String>? = null
    lateinit var content: Array<String>

    override fun initObservers() {
        super.initObservers()
        // showPicker reads content, so the event must not come before initData has set it.
        getViewModel()?.liveDatas?.showPicker?.observe(this, {
            showPicker()
        })
    }

    override fun setupStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.mine_cl))
    }

    fun showPicker(){
        // The picker is built once and reused; only its data is reloaded on each later call.
        if (pickerView == null) {
            val listener: d_2 = d_2 { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                getViewModel()?.setAge(content[options1])
            }
            pickerView = a(this, listener).apply {
                f(getString(R.string.base_picker_cancel))
                k(getString(R.string.base_picker_submit))
                o(14)
                g(14)
                h(Color.GRAY)
                i(0, 1)
                d(Color.WHITE)
                m(Color.WHITE)
                n(Color.WHITE)
                e(Color.BLUE)
                j(Color.BLUE)
                l(Color.BLACK)
                c(true)
                b(false)
            }.a()
            // A fresh mutable copy of content is passed on each show.
            pickerView?.z(content.toMutableList())
        } else {
            pickerView?.z(content.toMutableList())
        }
        pickerView?.u()
    }

    override fun initData() {
        findViewById<TitleLayout>(R.id.mine_tl).apply {
            setBackOnClickListener {
                navigateHome()
            }
            setRightButton(R.string.mine_profile_right, {
                navigateHome()
            })
            rightButton.setTextColor(this@Profile2Activity.resources.getColor(R.color.mine_color_text_2))
        }
        content = resources.getStringArray(R.array.age)
        // Starts at "21" before any pick, whether or not that value is an entry in the age array.
        getViewModel()?.setAge("21")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_activity_profile_2
    }

    override fun getVariableId(): Int {
        return BR.m
    }

    private fun navigateHome() {
        ARouter.getInstance().build("/main/home").navigation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            // Back goes to the home route, the same as the title bar buttons.
            KeyEvent.KEYCODE_BACK -> {navigateHome()}
            else ->{}
        }
        return false
    }
}
