/*
 * Shows one of two follow lists for the current user, chosen by the routed followed flag, and lets
 * the user unfollow entries on one of them. refreshData picks which HTTP list call to make.
 * handleListResponse drops users held in ReportBoxManager, then pushes the rest into the adapter
 * and sets viewModel.state.isSelected: true when there is nothing to show, false otherwise. The
 * Command lambdas in ItemViewModel are handed to the adapter; taps open a profile route, and long
 * presses may unfollow and remove a row. A "report_user" LiveEventBus event also strips that uid
 * from the list on screen.
 */
package com.live.module_message.ui

import android.os.Bundle
import com.live.module_message.adapter.setData
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.dialog.CommonDialog
import com.galnenor.idialog.listener.OnDialogClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.model.BaseModel
import com.live.base.net.BaseResponseList
import com.live.base.utils.ReportBoxManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.TitleLayout
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.adapter.FollowAdapter
import com.live.module_message.binding.ActivityFollowBinding
import com.live.module_message.model.FollowListModel
import com.live.module_message.viewmodel.FollowedViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import tyrantgit.explosionfield.ExplosionField

@Route(path = "/message/follow")
class FollowActivity : BaseActivity<ActivityFollowBinding, FollowedViewModel>() {

    @JvmField
    @Autowired(name = "followed")
    var followed = false

    /**
     * Attached in initViews. The long-press callback that uses it only runs after the user
     * interacts with the list.
     */
    private lateinit var explosionField: ExplosionField
    private val adapter: FollowAdapter = FollowAdapter()
    /**
     * Handed to the adapter in initViews so rows can reach Command's click lambdas.
     */
    private val iteviewModel = ItemViewModel()

    inner class ItemViewModel {
        val command = Command()

        inner class Command {
            //条目点击事件
            val onItemClick: (FollowListModel) -> Unit = {
                ARouter.getInstance().build("/message/persion")
                    .withString("photoPath", it.uid.toString())
                    .withString("nickname", it.nickname.toString())
                    .withString("image", it.portrait)
                    .navigation()
            }

            //条目长点击事件
            val onItemLongClick: (View, FollowListModel) -> Boolean = { v, model ->
                if (!followed) {
                    // The dialog is built only when followed is false; on the other list a long
                    // press is consumed with no action.
                    val dialog = CommonDialog.CommonBuilder(getActivity).apply {
                        setContentText(getString(R.string.un_follow))
                        setCancelText(getString(R.string.base_cancel))
                        setConfirmText(getString(R.string.base_confirm), object : OnDialogClickListener {
                            override fun onClick(view: View): Boolean {
                                val userId = model.uid.toString()
                                // Passes "0" as the follow action; the list changes only in the
                                // success callback, and the empty failure callback leaves the list
                                // untouched.
                                MessageHttpHelper.followUser(userId, "0", {
                                    val dataList = adapter.data
                                    // Works on a mutable copy and then replaces the adapter data,
                                    // rather than editing adapter.data in place.
                                    val list: MutableList<FollowListModel> = dataList.toMutableList()
                                    list.remove(model)
                                    // The explosion runs on the long-pressed view v before the
                                    // list is replaced.
                                    explosionField.explode(v)
                                    adapter.setData(list)
                                    adapter.notifyDataSetChanged()
                                    BaseModel().getUseInfo()
                                }, {
                                })
                                return true
                            }
                        })
                    }
                    dialog.show()
                }
                true
            }
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_follow

    override fun initStatusBar() {
        // The !! throws if the layout lacks follow_ll.
        StatusBarPadding.applyStatusBarPadding(this, findViewById<RelativeLayout>(R.id.follow_ll)!!)
        setDarkStatusIcon(this, true)
    }

    override fun initViews() {
        // Must run before refreshData so followed holds the routed value.
        ARouter.getInstance().inject(this)
        binding?.recyclerView?.adapter = adapter
        adapter.viewModel = iteviewModel
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Closes the refresh header after 1000 ms whether or not the request has returned.
                refreshLayout.finishRefresh(1000)
                refreshData()
            }
        })
        refreshData();
        explosionField = ExplosionField.attach2Window(getActivity)


        // The observer is bound to this activity's lifecycle; the payload is the reported user's
        // uid.
        LiveEventBus.get<Int>("report_user", Int::class.java)
            .observe(this, object : Observer<Int?> {
                override fun onChanged(userId: Int?) {
                    val dataList = adapter.data
                    val remainingUserInfoList = dataList.filter { it.uid != userId }
                    // For example, rows [5, 7] with event 5 leave [7] in the adapter. Rows [5]
                    // with event 5 filter to nothing, so only isSelected becomes true.
                    if (remainingUserInfoList.isNotEmpty()) {
                        adapter.setData(remainingUserInfoList)
                        adapter.notifyDataSetChanged()
                        viewModel?.state?.isSelected = false
                    } else {
                        adapter.notifyDataSetChanged()
                        viewModel?.state?.isSelected = true
                    }
                }
            })
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads on return only for the followed == false list, so changes made in other screens
        // show up.
        if (!followed) {
            refreshData()
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        if (followed) {
            // The title is only set in this branch; the other list keeps the layout's title.
            findViewById<TitleLayout>(R.id.tl_title)?.setTitle(getString(R.string.follower))
            MessageHttpHelper.getFollowedList({
                handleListResponse(it)
            }, {
                viewModel?.state?.isSelected = true
            })
        } else {
            MessageHttpHelper.getFollowerList({
                handleListResponse(it)
            }, {
                viewModel?.state?.isSelected = true
            })
        }
    }

    private fun handleListResponse(it: BaseResponseList<FollowListModel>) {
        val listData = it.data
        // Data is shown only when result is 0 and the list is non-empty; errors and empty lists
        // both set isSelected to true.
        if (it.result == 0 && listData != null && listData.size > 0) {
            // 获取待删除的uid列表
            val reportedUids = ReportBoxManager.reportInfos?.map { it.uid }
            // 过滤掉uid在待删除列表中的元素，创建新的List
            val remainingUserInfoList = if (reportedUids == null) {
                listData
            } else {
                // Compares by the uid's string form. For example, uids 3 and 4 with a reported "4"
                // leave only 3; a null reportInfos skips filtering.
                listData.filter { it.uid.toString() !in reportedUids }
            }
            adapter.setData(remainingUserInfoList)
            adapter.notifyDataSetChanged()
            viewModel?.state?.isSelected = false
        } else {
            viewModel?.state?.isSelected = true
        }
    }
}
