/*
 * Shows the user's own media posts in a list and opens them on tap. initView attaches the adapter
 * and observes two LiveData streams from the view model: one replaces the whole list, the other
 * puts one new item at the top. Taps go through the inner ItemViewModel's command, which sends
 * photos to an image viewer and unlocked videos to a player. Locked videos that are not paid first
 * show a payment dialog. The adapter's data is shared state, read and replaced by both observers
 * and by the tap handler.
 */
package com.live.module_message.fragment

import android.os.Bundle
import com.live.module_message.adapter.setData
import com.live.module_message.adapter.refresh
import com.live.module_message.adapter.refreshItem
import android.view.View
import com.ralberen.expanding.showToast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.listener.HugoDialogClickListener
import com.galnenor.idialog.dialog.HugoDialog
import com.live.base.base.BaseFragment
import com.live.base.bean.MediaEntity
import com.live.library_communication.CommunicationManager
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.MyPersionInfoMomentAdapter
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.PersonInfoLinearBaseBinding
import com.live.module_message.viewmodel.PersionInfoViewModel

//我的
class MyPersionInfoMomentFragment : BaseFragment<PersonInfoLinearBaseBinding, PersionInfoViewModel>(){
    /**
     * The command reads the fragment's adapter, so this holder must be attached to the adapter in
     * initView before any tap is handled.
     */
    private val iteviewModel = ItemViewModel()
    private val adapter = MyPersionInfoMomentAdapter()

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_my_persion_moment
    }

    override fun initView() {
        // If the fragment has no view yet, the safe call skips this and the RecyclerView gets no
        // adapter.
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_content)?.adapter = adapter
        adapter.viewModel = iteviewModel

        // Each emission replaces the adapter data. On an empty list the empty layout stays visible
        // and only state.self is set.
        viewModel?.persionInfo?.refreshMyselfLiveData?.observe(this,
            object : Observer<List<MediaEntity>> {
            override fun onChanged(list: List<MediaEntity>) {
                adapter.setData(list!!)
                adapter.refresh()
                if (list.isNotEmpty()) {
                    view!!.findViewById<View>(R.id.emptyLayout)!!.visibility = View.GONE
                    adapter.setData(list)
                    adapter.refresh()
                }else {
                    viewModel?.state?.self = true
                }
            }
        })

        viewModel?.persionInfo?.refreshImageLiveData?.observe(this,
            object : Observer<MediaEntity> {
                override fun onChanged(entity: MediaEntity) {
                    if(entity != null){
                        // The current data is copied, so the adapter gets a new list with the new
                        // entity at index 0. The entity's createdAt is overwritten with the
                        // current epoch millis as a string.
                        val currentList = adapter.data.toMutableList()
                        entity.createdAt = System.currentTimeMillis().toString()
                        currentList.add(0, entity)
                        adapter.setData(currentList)
                        adapter.refresh()
                   }
                }
            })

    }


    inner class ItemViewModel {
        val command = Command()
        inner class Command {
            val onItemClick: (MediaEntity) -> Unit = {
                if( it.type == "photo") {
                    val imageIndex = adapter.data.indexOf(it)
                    val urls = arrayListOf<String>()
                    // Only photo items are collected, in adapter order, so the viewer pages
                    // through photos alone.
                    for (item in adapter.data) {
                        if (item.type == "photo") {
                            urls.add(item.url)
                        }
                    }

                    // The index is taken within the photo-only list. For data [video, photoA,
                    // photoB], tapping photoB gives 1. If URLs repeat, the first match is used.
                    val imageIndex2 = urls.indexOf(it.url)

                    ARouter.getInstance().build("/message/image")
                        .withInt("image_index", imageIndex2)
                        .withStringArrayList("image_urls", urls)
                        .navigation();
                }else {
                    // Only items both locked and not paid ask for payment. Everything else that is
                    // not a photo opens the video player directly.
                    if (it.locked && !it.isPay){
                        //需要解锁
                        val content = resources.getString(R.string.pay_video)
                        // The item's diamond count is put into the pay_video template.
                        val showContent = String.format(content,it.diamonds.toString())
                        val dialog = HugoDialog.CommonBuilder(activity!!)
                        dialog.setContentText(showContent)
                        dialog.setCancelText(getString(R.string.base_cancel))
                        // Returning true from the listener is what the dialog library receives.
                        // The reward request runs through callbacks, so its result arrives after
                        // this returns.
                        dialog.setConfirmText(getString(R.string.base_confirm),object : HugoDialogClickListener {
                                override fun onClick(view: View): Boolean {
                                    //用户 id_user主播id
                                    MessageHttpHelper.rewardMessage(it.uid.toString(),it.userId.toString(),
                                        "video",it.diamonds.toString(),{ data ->
                                            if(data.result == 0) {
                                                it.locked = false
                                                adapter.refreshItem(adapter.data.indexOf(it))

                                                //发送im消息
                                                val cme =
                                                    CommunicationManager.getInstance().messenger
                                                cme?.sendMessage(it.userId.toString(),
                                                    getString(R.string.telah_menbuka),true)
                                            }else {
                                                ARouter.getInstance().build("/pay/diamond").navigation()
                                            }},{ e ->
                                                showToast(e.message ?: e.toString())
                                            })
                                    return true
                                }
                            })
                        dialog.show()

                    }else {
                        // The media url goes to the player as the videoPath extra.
                        ARouter.getInstance().build("/message/video")
                            .withString("videoPath", it.url.toString())
                            .navigation()
                    }
                }
            }
        }
    }
}
