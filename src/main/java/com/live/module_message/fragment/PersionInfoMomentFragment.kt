/*
 * Shows a user's media moments in a RecyclerView and handles taps on them. After the view exists,
 * initView attaches the adapter, gives it the ItemViewModel, and observes the view model's refresh
 * live data to fill the list. Taps reach Command.onItemClick through the adapter. A photo tap
 * opens the image viewer with every photo URL in the list. Any other type is treated as a video: a
 * locked, unpaid one first needs a diamond payment confirmed in a dialog, and any other opens the
 * video player.
 */
package com.live.module_message.fragment

import android.os.Bundle
import com.live.module_message.adapter.setData
import com.live.module_message.adapter.refreshItem
import com.live.module_message.adapter.refresh
import android.view.View
import com.ralberen.expanding.showToast
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.dialog.CommonBuilder
import com.live.base.base.BaseFragment
import com.live.base.bean.MediaEntity
import com.live.library_communication.CommunicationManager
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.LikePersionInfoMomentAdapter
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.PersonInfoPanelBinding
import com.live.module_message.viewmodel.PersionInfoViewModel

class PersionInfoMomentFragment : BaseFragment<PersonInfoPanelBinding, PersionInfoViewModel>() {
    /**
     * Inner class, so the click handler can read the fragment's adapter, resources and activity;
     * it only works once initView has passed it to the adapter.
     */
    inner class ItemViewModel {
        val command : Command = Command()
        inner class Command {
            val onItemClick: (MediaEntity) -> Unit = onItemClick@{
                when(it.type){
                    "photo" -> {
                        val currentIndex = adapter.data.indexOf(it)
                        val list = arrayListOf<String>()
                        adapter.data.forEach { entity ->
                            if(entity.type == "photo") {
                                list.add(entity.url)
                            }
                        }
                        // The start index counts photos only: for data [video, photoA, photoB],
                        // tapping photoB gives list [A, B] and index 1. With duplicate URLs,
                        // indexOf returns the first match.
                        val index = list.indexOf(it.url)
                        ARouter.getInstance().build("/message/image")
                            .withInt("image_index", index)
                            .withStringArrayList("image_urls", list)
                            .navigation()
                    }else -> {
                        // Only items both locked and not paid go through the payment dialog; the
                        // others fall through to the video player below.
                        if(it.locked && !it.isPay){
                            // locked video: ask the user to pay diamonds to unlock it
                            var payContent = resources.getString(R.string.pay_video)
                            // Puts the item's diamond price into the pay_video template before it
                            // is shown.
                            payContent = String.format(payContent, it.diamonds.toString())
                            CommonBuilder(activity!!).apply {
                                setContentText(payContent)
                                setCancelText(getString(R.string.base_cancel))
                                setConfirmText(getString(R.string.base_confirm)) { dialog->
                                    MessageHttpHelper.instance.rewardMessage(it.uid.toString(), it.userId.toString(), "video", it.diamonds.toString(),
                                        result = { data->
                                            if(data.result == 0){
                                                // success
                                                it.locked = false
                                                // The position is looked up when the reply arrives,
                                                // after locked has been cleared in place, so the
                                                // redrawn row shows the unlocked state; isPay is
                                                // left unchanged.
                                                adapter.refreshItem(adapter.data.indexOf(it))
                                                // The notice to the owner is sent only when a
                                                // messenger is available; without one the unlock
                                                // still succeeds silently.
                                                val communicationManager = CommunicationManager.getInstance().messenger
                                                communicationManager?.let { messenger ->
                                                    messenger.sendMessage(it.userId.toString(), getString(
                                                        R.string.telah_menbuka), true)
                                                }
                                            }else{
                                                // need recharge
                                                ARouter.getInstance()
                                                    .build("/pay/diamond")
                                                    .navigation()
                                            }
                                        },
                                        throwable = { errorMessage->
                                            showToast(errorMessage.message ?: errorMessage.toString())
                                        })
                                    true
                                }
                            }.show()
                            // Leaves the handler so a locked video does not play until the payment
                            // reply has unlocked it.
                            return@onItemClick
                        }
                        ARouter.getInstance()
                            .build("/message/video")
                            .withString("videoPath", it.url.toString())
                            .navigation()
                    }
                }
            }
        }
    }
    private val iteviewModel = ItemViewModel()
    /**
     * One adapter is shared by the click handler and the live-data observer, so both read and
     * change the same list.
     */
    private val adapter = LikePersionInfoMomentAdapter()
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_persion_moment
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        // The !! throws if the view is not yet created, so initView must run after the layout is
        // inflated.
        val rvMoment = view?.findViewById<RecyclerView>(R.id.rv_moment)!!
        rvMoment?.let {
            it.adapter = adapter
        }
        adapter.viewModel = iteviewModel
        // The observer follows the fragment's lifecycle; a non-empty list hides the empty layout
        // and replaces the adapter data. A null or empty list only sets the loading flag and
        // leaves the current rows and empty layout as they are.
        viewModel?.persionInfo?.refreshLiveData?.observe(this){ data ->
            if(data != null && data.size > 0) {
                view!!.findViewById<LinearLayout>(R.id.emptyLayout)!!.visibility = View.GONE
                // show data
                adapter.setData(data)
                adapter.refresh()
            }else{
                viewModel?.state?.loading = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
