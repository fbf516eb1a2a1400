/*
 * Shows a profile's album of media items in a RecyclerView and handles taps on them. The fragment
 * binds its adapter and watches the view model's media list, refilling the adapter whenever a
 * non-empty list arrives. Each row reaches the nested ItemViewModel's command to act on a tap.
 * Photos open an image viewer over all photo URLs. Videos open a player, except locked unpaid
 * ones, which first ask for confirmation, call the reward request, and then either unlock the row
 * or send the user to the diamond page.
 */
package com.live.module_message.fragment

import android.os.Bundle
import com.live.module_message.adapter.setData
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.b.a
import com.galnenor.idialog.dialog.a.b
import com.live.base.base.BaseFragment
import com.live.base.bean.MediaEntity
import com.live.library_communication.CommunicationManager
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.PersionInfoAlbumAdapter
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.PersonInfoPanelBinding
import com.live.module_message.viewmodel.PersionInfoViewModel

class PersionInfoAlbumFragment : BaseFragment<PersonInfoPanelBinding, PersionInfoViewModel>() {
    /**
     * The click command reads adapter.data to work out positions, so the command and the list
     * share this one adapter instance.
     */
    private val adapter = PersionInfoAlbumAdapter()
    /**
     * Passed to the adapter so each row can call command.onItemClick with its own MediaEntity.
     */
    private val iteviewModel = ItemViewModel()

    override fun initView() {
        view?.findViewById<RecyclerView>(R.id.rv_album)?.adapter = adapter
        adapter?.viewModel = iteviewModel
        // The observer is tied to this fragment's lifecycle. A non-empty list hides the empty
        // layout and replaces the adapter data with a full refresh. A null or empty list only sets
        // the loading flag and leaves any earlier items on screen.
        viewModel?.persionInfo?.refreshLiveData?.observe(this, Observer<ArrayList<MediaEntity>> { mediaEntityList ->
            if (mediaEntityList != null && mediaEntityList.size > 0) {
                val emptyView = view!!.findViewById<LinearLayout>(R.id.emptyLayout)!!
                emptyView.visibility = View.GONE
                adapter.setData(mediaEntityList)
                adapter.notifyDataSetChanged()
            } else {
                viewModel?.state?.loading = true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_persion_album
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    inner class ItemViewModel {
        val command = Command()

        inner class Command {
            // The labelled lambda lets the locked-video branch return early from this handler
            // alone.
            val onItemClick: (MediaEntity) -> Unit = onItemClick@{
                if (it.type.equals("photo")) {
                    val position = adapter.data.indexOf(it)
                    val mediaEntitys = ArrayList<String>()
                    // For data [photo A, video V, photo B], tapping B builds urls [A, B] and
                    // nowPosition 1. The index counts photos only, and a repeated URL maps to its
                    // first occurrence.
                    for (e in adapter.data) {
                        if (e.type.equals("photo")){
                            mediaEntitys.add(e.url)
                        }
                    }
                    val nowPosition = mediaEntitys.indexOf(it.url)
                    ARouter.getInstance().build("/message/image")
                        .withInt("image_index", nowPosition)
                        .withStringArrayList("image_urls", mediaEntitys)
                        .navigation()
                } else {
                    // Locked video: ask for confirmation before paying diamonds to unlock it
                    if (it.locked && !it.isPay) {
                        // The item's diamond count is filled into the pay_video text.
                        val message = String.format(
                            resources.getString(R.string.pay_video),
                            it.diamonds.toString()
                        )
                        val builder = b(activity!!)
                        builder.setContentText(message)
                        builder.setCancelText(getString(R.string.base_cancel))
                        builder.setConfirmButton(
                                getString(R.string.base_confirm),
                                a { view ->
                                    MessageHttpHelper.rewardMessage(
                                        it.uid.toString(),
                                        it.userId.toString(),
                                        "video",
                                        it.diamonds.toString(),
                                        { response ->
                                            if (response.result == 0) {
                                                // On result 0 the item is marked unlocked in place
                                                // and only its row is redrawn. The unlock text is
                                                // then sent to the item's userId, but only if a
                                                // messenger exists.
                                                it.locked = false
                                                adapter.notifyItemChanged(adapter.data.indexOf(it))
                                                CommunicationManager.instance.messenger?.sendMessage(it.userId.toString(), getString(
                                                    R.string.telah_menbuka
                                                ),true)
                                            } else {
                                                // Any non-zero result opens the diamond page, and
                                                // the failure callback below does nothing.
                                                ARouter.getInstance().build("/pay/diamond").navigation()
                                            }
                                        },
                                        {
                                        })
                                    true
                                })
                        builder.show()
                        // Returning here skips playback, so the video only plays on a later tap
                        // after it is unlocked.
                        return@onItemClick
                    }
                    // Videos that are unlocked or already paid go straight to the player, with the
                    // URL passed as a string.
                    ARouter.getInstance().build("/message/video")
                        .withString("videoPath", it.url.toString())
                        .navigation()
                }
            }
        }
    }
}
