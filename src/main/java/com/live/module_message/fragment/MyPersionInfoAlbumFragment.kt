/*
 * Shows the user's own media album in a grid and handles taps, long presses and list refreshes.
 * initView attaches the adapter and hands it the ItemViewModel, whose Command lambdas the item
 * layout calls. It also observes two LiveData sources: one replaces the whole list and the other
 * puts a new item at the top. A long press opens an action sheet whose items call
 * MessageHttpHelper, then update the adapter and the entities stored through BoxDataManager.
 */
package com.live.module_message.fragment

import android.content.Intent
import com.live.module_message.adapter.setData
import com.live.module_message.adapter.getData
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseFragment
import com.live.base.bean.MediaEntity
import com.live.base.utils.BoxDataManager
import com.live.base.view.MyDialog
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.MyPersionInfoAlbumAdapter
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.PersonInfoGridBaseBinding
import com.live.module_message.dialog.ActionSheetDialog
import com.live.module_message.ui.PlayVideoActivity
import com.live.module_message.viewmodel.PersionInfoViewModel
import com.ralberen.expanding.showToast
import tyrantgit.explosionfield.ExplosionField

/**
 * @desciption 个人信息
 */
class MyPersionInfoAlbumFragment : BaseFragment<PersonInfoGridBaseBinding, PersionInfoViewModel>() {
    /**
     * The observers, the dialog actions and the click handlers all read this adapter's current
     * data as the album list.
     */
    private val adapter = MyPersionInfoAlbumAdapter()
    private lateinit var explosionField: ExplosionField

    private fun showSetDialog(mediaEntity: MediaEntity, view: View) {
        val dialog = ActionSheetDialog(activity)
        dialog.builder()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        // Photos get only the delete item. Other types first get one lock-toggle item, whose label
        // and target state depend on isLocked.
        if (mediaEntity.type != "photo") {
            if (mediaEntity.isLocked) {
                dialog.addSheetItem(
                    "" + resources.getString(R.string.str_unlook)
                ,
                    ActionSheetDialog.SheetItemColor.Blue
                ,

                    object : ActionSheetDialog.OnSheetItemClickListener  {

                            override fun onClick( which: Int) {
                                setMediaLocked(mediaEntity.uid, false, mediaEntity)
                            }

                    })
            } else {
                dialog.addSheetItem(
                    "" + resources.getString(R.string.str_look)
                , ActionSheetDialog.SheetItemColor.Blue
                ,

                    object : ActionSheetDialog.OnSheetItemClickListener {
                            override fun onClick( which: Int) {
                                setMediaLocked(mediaEntity.uid, true, mediaEntity)
                            }

                        })

            }
        }
        dialog.addSheetItem( "" + resources.getString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue,
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    MyDialog.createDialog(activity!!)
                    // On success, the entity is removed from a copy of the adapter data, the
                    // pressed view plays the explosion effect and the list is reset. The media
                    // list is then fetched again for the stored user id and saved through
                    // BoxDataManager, and an error from that fetch is shown as a toast.
                    MessageHttpHelper.unblockUser(
                        mediaEntity.uid.toString(),
                        result = {
                            val tempAdapterData = adapter.getData().toMutableList()
                            tempAdapterData.remove(mediaEntity)
                            explosionField.explode(view)
                            adapter.setData(tempAdapterData)
                            adapter.notifyDataSetChanged()
                            val userId = SharedPreferencesTools.getString("my_userid")
                            MessageHttpHelper.getMediaList(userId!!, result = { response ->
                                response.data?.let {
                                    BoxDataManager.instance.saveMediaEntities(it)
                                }
                            },
                                throwable = {
                                    showToast(it.message ?: it.toString())
                                }
                            )
                        })
                }

            }
        )
        dialog.show()

    }

    /**
     * Passed to the adapter in initView so that item bindings can reach the click handlers through
     * getCommand.
     */
    private val iteviewModel =  ItemViewModel()

    inner class ItemViewModel(){
        private val command = Command()
        fun getCommand(): Command {
            return command
        }

        inner class Command(){
            /**
             * item的点击事件
             */
            private val onItemClick:(MediaEntity)->Unit ={
                if (it.type == "photo") {
                    // Only photos go to the viewer, so the index is counted within this photo-only
                    // list. With items [photo A, video, photo B], tapping B sends index 1. If two
                    // photos share a url, indexOf returns the first one.
                    val imageUrls = ArrayList<String>()
                    for (mediaEntity in adapter.getData()) {
                        if (mediaEntity.type == "photo") {
                            imageUrls.add(mediaEntity.url)
                        }
                    }
                    val index = imageUrls.indexOf(it.url) // 找到当前点击图片的索引
                    ARouter.getInstance()
                        .build("/message/image")
                        .withInt("image_index", index)
                        .withStringArrayList("image_urls", imageUrls) // Pass the filtered URLs
                        .navigation()
                } else {
                    // Non-photo items play in PlayVideoActivity, with the item url passed as
                    // "videoPath".
                    val intent = Intent(activity, PlayVideoActivity::class.java)
                    intent.putExtra("videoPath", it.url)
                    startActivity(intent)
                }
            }
            fun getOnItemClick() = onItemClick
            /**
             * item的长按事件
             */
            private val onItemLongClick:(View,MediaEntity)->Boolean = { view, it ->
                if (!it.isLoadup) {
                    showSetDialog(it, view)
                }
                true
            }
            fun getOnItemLongClick() = onItemLongClick
        }

    }
    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_my_persion_album
    }

    override fun initView() {
        val recyclerView: RecyclerView? = view?.findViewById(R.id.rv_content)
        recyclerView?.adapter = adapter
        adapter.viewModel = iteviewModel
        // 相册数据更新时刷新列表，无数据时设置state.self
        viewModel?.persionInfo?.refreshMyselfLiveData?.observe(this) {
            // A null or empty list only sets state.self and leaves the adapter's earlier data in
            // place.
            if (it == null || it.size <= 0) {
                viewModel?.state?.self = true
            } else {
                requireView().findViewById<LinearLayout>(R.id.emptyLayout)!!.visibility = View.GONE
                adapter.setData(it)
                adapter.notifyDataSetChanged()
            }
        }
        // The delete action calls explode on this field, so initView must run before any delete.
        explosionField = ExplosionField.attach2Window(activity)
        viewModel?.persionInfo?.refreshImageLiveData?.observe(this
        ) {
            if (it == null) return@observe
            // A null value is skipped. Otherwise the entity is put at position 0 of a copy so it
            // shows first, turning a list of 3 into 4 with the new item at the top.
            val tempList = adapter.getData().toMutableList()
            tempList.add(0, it)
            adapter.setData(tempList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置媒体是否加密
     */
    fun setMediaLocked(it: Int, locked: Boolean, entity: MediaEntity) {
        // The uid arrives as it. On success, the entity's locked flag, the stored copy found by
        // uid in BoxDataManager and the item's row are all updated; a failure only shows a toast.
        MyDialog.createDialog(activity!!)
        MessageHttpHelper.lockMessage(
            it.toString(),
            locked,
            result = {
                entity.locked = locked
                BoxDataManager.instance.findMediaEntityByUid(entity.uid)?.apply {
                    this.locked = locked
                    BoxDataManager.instance.insertMediaEntity(this)
                }
                val position = adapter.getData().indexOf(entity)
                adapter.notifyItemChanged(position)
            },
            throwable = {
                showToast(it.message ?: it.toString())
            }
        )
    }
}
