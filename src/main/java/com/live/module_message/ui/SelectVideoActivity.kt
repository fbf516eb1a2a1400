/*
 * Lists the current user's videos, lets one be marked as chosen and returns it to the caller.
 * observeViewModel shows a dialog and loads data for the stored user id into the adapter. Row
 * clicks go through ItemViewModel's command, which toggles the isSelectVideo flag across the
 * adapter's data. onButtonClick shows a toast when nothing is chosen; otherwise it sets RESULT_OK
 * with the entity under "video" and finishes. selectedIndex works only as a marker: 0 means a
 * video is chosen and -1 means none.
 */
package com.live.module_message.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.base.base.BaseActivity
import com.live.base.bean.MediaEntity
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.MyDialog
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.SelectVideoAdapter
import com.live.module_message.binding.AbstractSelectVideoBinding
import com.live.module_message.view.MessageToast
import com.live.module_message.viewmodel.SelectVideoViewModel

@Route(path = "/message/selectvideo")
class SelectVideoActivity : BaseActivity<AbstractSelectVideoBinding, SelectVideoViewModel>() {

    private val iteviewModel = ItemViewModel()
    private val adapter = SelectVideoAdapter()

    override fun observeViewModel() {
        super.observeViewModel()
        MyDialog.createDialog(this)
        // getData receives the adapter itself, so filling the list is left to the view model.
        viewModel?.getData(SharedPreferencesTools.getString("my_userid"), adapter)
    }

    override fun onInit() {
        StatusBarPadding.applyStatusBarPadding(this, findViewById<LinearLayout>(R.id.select_title)!!)
        setDarkStatusIcon(true)
    }

    override fun initView() {
        binding?.rvList?.adapter = adapter
        adapter.viewModel = iteviewModel
    }

    /**
     * Stays -1 until a row is marked. onButtonClick checks this field, not selectedVideo, because
     * selectedVideo keeps the last tapped entity even after it is unmarked.
     */
    private var selectedIndex = -1
    private var selectedVideo: MediaEntity? = null

    /**
     * 选中视频按钮
     */
    fun onButtonClick(view: View) {
        if (selectedIndex == -1) {
            MessageToast.show(self, R.string.self_title, R.string.choose_video)
        } else {
            val intent = Intent()
            // The chosen video returns to the caller through setResult. This intent is never used
            // to start MessageChatActivity, so it names no component.
            intent.putExtra("video", selectedVideo)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_video
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    inner class ItemViewModel {
        val command = Command()

        inner class Command {
            val onItemClick: (MediaEntity) -> Unit = {
                selectedVideo = it
                if (!it.isSelectVideo) {
                    // Tapping an unmarked row first clears every flag, so at most one row is
                    // marked at a time.
                    for (i in 0 until adapter.data.size) {
                        adapter.data[i].isSelectVideo = false
                    }
                    selectedIndex = 0
                    it.isSelectVideo = true
                } else {
                    // Tapping the marked row again unmarks it and resets the index, so the button
                    // again asks for a choice.
                    it.isSelectVideo = false
                    selectedIndex = -1
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
