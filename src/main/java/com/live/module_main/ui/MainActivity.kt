package com.live.module_main.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.BoxDataManager
import com.live.base.utils.MyofferUpdateManager
import com.live.base.utils.ReportBoxManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.Utils
import com.live.library_communication.CommunicationManager
import com.live.module_main.MainBindingVariables
import com.live.module_main.R
import com.live.module_main.databinding.MainActivityBinding
import com.live.module_main.hot.HotBroadcasterAdapter
import com.live.module_main.service.HeartbeatService
import com.live.module_main.viewModel.MainViewModel
import com.live.module_main.widget.tag3D.TagCloudView

@Route(path = "/main/home")
class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {

    // 缓存 findViewById 的结果
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A view is looked up at most once per id. getOrPut treats a null result as absent, so an id
     * that is not found is looked up again on each call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }
    /** 标签云的 adapter。 */
    val mAdapter by lazy { HotBroadcasterAdapter() }
    val tagCloudView by lazy {
        findViewById<TagCloudView>(R.id.tag_cloud)!!
    }

    override fun getVariableId(): Int {
        return MainBindingVariables.mainViewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.main_activity
    }

    override fun initStatusBar() {
        StatusBarPadding.setPadding(this, findViewCached(R.id.main_cl) as ConstraintLayout)
    }

    override fun initData() {
        findViewById<View>(R.id.main_begin_match)!!.setOnClickListener { viewModel?.command?.beginMatch?.invoke() }
        setupTagCloud()
        viewModel?.loadUserInfo()
        viewModel?.loadAnchorList()
        viewModel?.initRongCloud()
        viewModel?.loadBanners()
        viewModel?.getUserVideoInfo()
        //连接聊天服务器
        CommunicationManager.getInstance().chatView?.connect()

        viewModel?.baseModel?.getGifts()

        checkAppUpdate()
        showAnchorList()
        showUnread()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel?.liveData?.hotList?.observe(this, Observer {
            if (it != null) {
                // 1. 读取黑名单
                val blockedIds =
                    ReportBoxManager.instance.getReportInfos()?.map { list -> list.uid }
                // 2. 请求完成后过滤
                val filteredList = if (blockedIds != null) {
                    // Blocked ids are matched by the string form of uid. For example, uid 1024 is
                    // dropped when a report entry holds "1024".
                    it.filter { broadcaster ->
                        broadcaster.uid.toString() !in blockedIds
                    }
                } else {
                    it
                }
                // 3. 更新界面
                mAdapter.setBroadcasters(filteredList)
            }
        })
        LiveEventBus.get<Any>("SEND_HEART").observe(this, Observer {
            viewModel?.refreshHeader()
        })

        LiveEventBus.get<Any>("message_system").observe(this, Observer {
            viewModel?.loadUserInfo()
        })

        // Both unread events call showUnread again, which replaces the unread callback rather than
        // adding another.
        LiveEventBus.get<Any>("send_recevied").observe(this, Observer {
            showUnread()
        })

        LiveEventBus.get<Any>("clearMessagesUnreadStatus").observe(this, Observer {
            showUnread()
        })

        // With observeSticky, a value posted before this activity subscribed is still delivered
        // once.
        LiveEventBus.get("APPS_FLYER_MAP", String::class.java)
            .observeSticky(this, Observer { message ->
                message?.let { data ->
                   viewModel?.afUpdate(data)
                }
            })

        LiveEventBus.get(
            "adjust_map_data",
            String::class.java
        ).observeSticky(this, Observer { data ->
            data?.let {
                viewModel?.adjustUpdate(it)
            }

        })

        // Assigning value re-runs the hotList observer above, so the block list is applied again
        // to the shortened list. A null list stays null and the observer ignores it.
        LiveEventBus.get("report_user", Int::class.java).observe(this, Observer { uid ->
            viewModel?.liveData?.hotList?.apply {
                // 1) 取出当前数据并过滤
                val current = value
                val filtered = current?.filterNot { it.uid.toInt() == uid }
                // 2) 提交过滤后的数据
                value = filtered
            }
        })

    }

    override fun releaseListeners() {
        // Every other activity on the stack is finished before the call view is attached to this
        // one.
        ActivityStackManager.getInstance().finishOthers(this)

        val view = CommunicationManager.getInstance().callView
        view?.attach(this)
    }

    private fun checkAppUpdate() {
        try {
            // A failing update check is only logged, so the rest of initData still runs.
            MyofferUpdateManager(this, false).checkUpdate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 1）只拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 2）尝试拿到 ViewModel，然后根据标志位决定是自己消费
            val vm = viewModel?.viewStyle
            // The back key is consumed only to close the visible list. Otherwise it falls through
            // to the default handling.
            if (vm != null && vm.isListShown) {
                // 列表可见 → 自己处理关闭，并返回 true（系统不再弹出）
                vm.isListShown = false
                return true
            }
        }
        // 其余情况：交给系统或父类默认处理
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 加载主播列表 Fragment。
     */
    private fun showAnchorList() {
        val fragment = ARouter.getInstance().build("/Anchor/list").navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.main_ll_anchorList, fragment)
        transaction.commit()
    }

    /**
     * The stored broadcaster refreshes the header after returning. The animation stopped in onStop
     * and the call view are resumed here.
     */
    override fun onRestart() {
        super.onRestart()
        val broadcaster = BoxDataManager.instance.getBroadcaster()
        if (broadcaster != null) {
            viewModel?.updateUserInfo(broadcaster)
        }
        tagCloudView.startAnimation()
        val callView = CommunicationManager.getInstance().callView
        callView?.resume()
    }

    private fun setupTagCloud() {
        tagCloudView.setAdapter(mAdapter)
        mAdapter.listener = BroadcasterClickListener()
    }

    /**
     * The badge caps at "99+": 150 unread shows "99+", 42 shows "42", and 0 or less hides it.
     */
    private fun showUnread() {
        CommunicationManager.getInstance().messenger?.setUnreadCallback { totalUnread ->
            if (totalUnread > 0) {
                // 显示消息提示
                (findViewCached(R.id.iv_read) as TextView).visibility = View.VISIBLE
                (findViewCached(R.id.iv_read) as TextView).text =
                    if (totalUnread > 99) "99+" else totalUnread.toString()
            } else {
                // 隐藏消息提示
                (findViewCached(R.id.iv_read) as TextView).visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, but a running service gets no new onCreate. The heartbeat
        // timer is therefore started only once.
        if (Utils.isAppOnForeground(this)) {
            val svc = Intent(this, HeartbeatService::class.java)
            startService(svc)
        }

        val callView = CommunicationManager.getInstance().callView
        callView?.start()

        viewModel?.baseModel?.leave()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the service cancels its heartbeat timer through its onDestroy.
        stopService(Intent(this, HeartbeatService::class.java))
        val callView = CommunicationManager.getInstance().callView
        callView?.release()
    }

    override fun onStop() {
        super.onStop()
        // Paired with startAnimation in onRestart.
        tagCloudView.stopAnimation()
    }

    class BroadcasterClickListener : HotBroadcasterAdapter.OnBroadcasterClickListener {
        override fun onBroadcasterClick(broadcaster: Broadcaster) {
            ARouter.getInstance().build("/message/persion")
                .withString("photoPath", broadcaster.uid.toString())
                .withString("nickname", broadcaster.nickname.toString())
                .withString("image", broadcaster.portrait)
                .navigation()
        }
    }

}
