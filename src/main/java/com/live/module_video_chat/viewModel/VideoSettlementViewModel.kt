/*
 * Drives the post-call settlement screen, where onCreate connects the chat session, loads the
 * selectable tags and requests user info. SettlementState carries the bindable duration, coins,
 * summary and broadcaster. Tag clicks go through itemClickAction into chosenTags, which is capped
 * at three. confirmAction joins the chosen ids into a comma list, submits it for the broadcaster's
 * uid, and then finishes the screen.
 */
package com.live.module_video_chat.viewModel

import android.app.Application
import android.widget.CheckBox
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.model.BaseModel
import com.live.base.net.BaseObserver
import com.live.base.utils.ActivityStackManager
import com.live.library_communication.CommunicationManager
import com.live.library_communication.api.CallSession
import com.live.module_video_chat.BR
import com.live.module_video_chat.R
import com.live.module_video_chat.bean.TagResult
import com.live.module_video_chat.bean.Tags
import com.live.module_video_chat.model.VideoSettlementModel
import com.ralberen.expanding.CollectionUtils

class VideoSettlementViewModel(application: Application) : BaseViewModel(application) {
    val model = VideoSettlementModel()

    val state = SettlementState()

    // 所选标签
    private val chosenTags: ArrayList<Int> by lazy {
        ArrayList()
    }

    // 所有标签 LiveData
    private val tags: MutableLiveData<List<Tags>> by lazy {
        MutableLiveData()
    }

    fun getTagsLiveData(): MutableLiveData<List<Tags>> = tags

    /**
     * Each property setter fires its matching BR id, so views bound to one field refresh without
     * touching the others.
     */
    inner class SettlementState : BaseObservable() {

        var duration: String = "00:00:00"
            set(value) {
                field = value
                notifyPropertyChanged(BR.duration)
            }

        var coins: String = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.coins)
            }

        var summary: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.summary)
            }

        var broadcaster: Broadcaster? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.broadcaster)
            }
    }

    private fun connectCommunication() {
        val session: CallSession? = CommunicationManager.getInstance().chatView
        session?.connect()
    }

    fun loadTags() {
        // The loading dialog is shown here and cleared in onNext; showDialog is also handed to
        // BaseObserver. When the result holds no tags, tags is not set, so observers get no
        // update.
        showDialog.setValue(true)
        model.getTags(object : BaseObserver<TagResult>(showDialog) {
            override fun onNext(t: TagResult) {
                showDialog.setValue(false)
                if (CollectionUtils.isNotEmpty(t.tags)) {
                    tags.setValue(t.tags)
                }
            }
        })
    }

    val confirmAction: () -> Unit =
        {
            // 仅当选中标签时才提交
            if (chosenTags.isNotEmpty()) {
                // Ids keep their click order, and commas go only between entries; for chosenTags
                // [3, 8, 12] the loop builds "3,8,12".
                val builder = StringBuilder()
                val tagSize = chosenTags.size
                for (index in chosenTags.indices) {
                    val tag = chosenTags[index]
                    builder.append(tag)
                    if (index < tagSize - 1) {
                        builder.append(",")
                    }
                }
                val callback = TagSubmitCallback()
                // A missing broadcaster sends an empty uid.
                model.setTags(
                    state.broadcaster?.uid ?: "",
                    builder.toString(), callback
                )
            }
            ActivityStackManager.getInstance().finishCurrent()
        }

    class TagSubmitCallback : BaseObserver<String>() {
        override fun onNext(t: String) {
        }

        override fun onError(e: Throwable) {
        }
    }

    val itemClickAction: (CheckBox, Tags) -> Unit =
        { v, it ->
            if (chosenTags.contains(it.id)) {
                chosenTags.remove(it.id)
            } else if (chosenTags.size < 3) {
                chosenTags.add(it.id)
            } else {
                toastInt.value = R.string.video_tags_limit
                it.isCheck = false
                v.isChecked = false
            }
        }

    override fun onCreate() {
        super.onCreate()
        connectCommunication()
        loadTags()
        BaseModel().getUseInfo()
    }
}
