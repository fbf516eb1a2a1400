/*
 * Shows the end-of-call summary screen. Router extras fill the three annotated fields, initData
 * copies them into the view model's state, and tags observed from the view model are inflated as
 * checkboxes into the flow layout. initData reads the fields that initParam injects, so injection
 * has to happen first. The screen finishes itself once it stops.
 */
package com.live.module_video_chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.BoxDataManager
import com.live.base.utils.setStatusTransparent
import com.live.base.widget.FlowLayout
import com.live.module_video_chat.BR
import com.live.module_video_chat.R
import com.live.module_video_chat.bean.JoinEndBean
import com.live.module_video_chat.bean.Tags
import com.live.module_video_chat.databinding.SettlementBinding
import com.live.module_video_chat.viewModel.VideoSettlementViewModel

/**
 * Description : 结算界面
 */
@Route(path = "/video/SETTLEMENT")
class VideoSettlementActivity : BaseActivity<SettlementBinding, VideoSettlementViewModel>() {


    @Autowired(name = "video_parameter_time_key")
    @JvmField
    var timeKey: String = ""

    @Autowired(name = "call_user_info")
    @JvmField
    var callUserInfo: Broadcaster? = null

    @Autowired(name = "call_end_info")
    @JvmField
    var callEndInfo: JoinEndBean? = null

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission appends its tags, and views added earlier are never removed.
        viewModel?.getTagsLiveData()?.observe(this) { tags ->
            tags.forEach { addTag(it) }
        }
    }

    private fun addTag(tag: Tags) {
        // Passing the flow layout as parent with attachToRoot false gives the row that layout's
        // params, and it is added by hand below.
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.video_tag_chooes_layout,
                findViewById(R.id.flowlayout),
                false
            )
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)!!
        checkBox.isChecked = tag.isCheck
        checkBox.text = tag.content
        checkBox.setOnClickListener {
            // Each click passes both the checkbox and its tag, so the view model can read the new
            // checked state.
            viewModel?.itemClickAction?.invoke(checkBox, tag)
        }
        findViewById<FlowLayout>(R.id.flowlayout)!!.addView(view)
    }

    private fun unregisterEvents() {
        ActivityStackManager.getInstance().finishActivity(this)
    }

    override fun initParam() {
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        setStatusTransparent(this)
    }

    override fun initData() {
        // A missing end bean shows zero duration, while coins keep whatever the state already
        // holds.
        viewModel?.state?.duration = callEndInfo?.callTime ?: "00:00:00"
        //礼物与视频数值之和
       callEndInfo?.let {
            viewModel?.state?.coins = (it.gift + it.video).toString()
        }

        //主播显示收益，否则显示通话花费
        viewModel?.state?.summary =
            if (BoxDataManager.instance.getBroadcaster()?.auth == Broadcaster.USER_IS_SHOW) {
                getString(R.string.video_gain_profit)
            } else {
                getString(R.string.video_call_cost)
            }

        viewModel?.state?.broadcaster = callUserInfo
    }

    override fun onStop() {
        super.onStop()
        // The activity is finished on every stop, including going to the background, so it is not
        // shown again when the app returns.
        unregisterEvents()
    }

    override fun getVariableId(): Int {
        // This binds the view model to the layout's viewModel variable.
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.video_activity_settlement
    }
}
