/*
 * Shows the conversation list as a swipe-to-delete list, with an optional banner row above it.
 * initViews sets up the adapter, swipe menu and refresh spinner, then asks the view model for
 * conversations. initData observes the view model's conversation LiveData and several event-bus
 * keys; each key either reloads or re-filters the current list. Every list handed to the adapter
 * first drops users found in ReportBoxManager's records. Banners are parsed from a cached JSON
 * string, and showBanners only uses them if the banners field is already set when initViews runs.
 */
package com.live.module_message.ui

import android.graphics.Color
import com.live.module_message.adapter.setData
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.galnenor.idialog.dialog.HugoDialog
import com.galnenor.idialog.listener.HugoDialogClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.utils.DisplayUtil
import com.live.base.utils.LinkNavigator
import com.live.base.utils.ReportBoxManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.TitleLayout
import com.live.base.widget.banner.RecyclerViewBannerBase
import com.live.base.widget.banner.RecyclerViewBannerNormal
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.MessageAdapter
import com.live.module_message.binding.MessageFragmentBinding
import com.live.module_message.model.BannersEntity
import com.live.module_message.model.MessageListItem
import com.live.module_message.utils.RongMessageManager
import com.live.module_message.viewmodel.MessageViewModel
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.lang.reflect.Type
import tyrantgit.explosionfield.ExplosionField

@Route(path = "/message/message")
class MessageActivity
    : BaseActivity<MessageFragmentBinding, MessageViewModel>(), RecyclerViewBannerBase.OnBannerItemClickListener {
    // Stays null until loadBannersFromCache parses the cache; onBannerClick indexes into it with
    // the position the banner view reports.
    private var banners: List<BannersEntity>? = null
    val refresh: SwipeRefreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.refreshlayout)!! }
    val recycler by lazy { findViewById<SwipeRecyclerView>(R.id.message_recycler)!! }
    private lateinit var messageAdapter: MessageAdapter
    // Handed to the adapter in initViews, so rows reach the chat screen through its Command.
    private val iteviewModel = ItemViewModel()
    private lateinit var explosionField: ExplosionField // 爆炸效果工具

    /*
     * 每个Item的Model 
     */
    inner class ItemViewModel {
        inner class Command {
            /**
             * The uid goes under the key photoPath; each field is passed through toString, so a
             * null uid arrives as the text "null".
             */
            val onItemClick: (MessageListItem) -> Unit = {
                ARouter.getInstance().build("/message/messageChat")
                    .withString("photoPath", it.uid.toString())
                    .withString("nickname", it.nickname.toString())
                    .withString("image", it.portrait.toString())
                    .navigation()
            }
        }

        val command = Command()
    }

    // Every row gets the same single right-side delete button, whatever its position.
    private val swipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
            val width = DisplayUtil.dip2px(getActivity, 80f) // 菜单宽度 80dp

            // 右侧添加一个菜单。
            val rightItem: SwipeMenuItem = SwipeMenuItem(getActivity).apply {
                setBackground(R.drawable.selector_red)
                setImage(R.mipmap.message_icon_action_delete)
                setText(getString(R.string.delete))
                setTextColor(Color.WHITE)
                setWidth(width)
                // -1 is the value of MATCH_PARENT, so the button spans the row's full height.
                setHeight(-1)
            }
            swipeRightMenu.addMenuItem(rightItem) // 在Item右侧添加一个菜单。
        }
    }

    /*
     * 删除菜单的点击事件
     */
    private val itemMenuClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu() // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。

        // 左侧还是右侧菜单：
        val direction = menuBridge.direction
        // 菜单在Item中的Position：
        val menuPosition = menuBridge.position

        // -1 为右侧菜单
        if (direction == -1) {
            // The targetId is read before removeItem, because after removal this position would
            // point at the next row.
            val deleteConversationId = messageAdapter.getItemOrNull(position)?.targetId
            // The stored conversation is removed only when a targetId exists, but the row below is
            // removed either way.
            deleteConversationId?.let { RongMessageManager.removeConversation2(it) }
            messageAdapter.removeItem(position)
        }
    }

    /*
     * 注册消息相关事件，收到后重新加载会话列表
     */
    private fun registerEventBus() {
        // Any payload on this key triggers a reload, so the key strings here must match the ones
        // the senders post.
        LiveEventBus.get<Any>("send_recevied").observe(this) {
            reloadMessages()
        }

        LiveEventBus.get<Any>("clearMessagesUnreadStatus").observe(this) {
            reloadMessages()
        }
    }

    // Every refresh path ends here; the result comes back through the conversation LiveData
    // observed in initData, not as a return value.
    private fun reloadMessages() {
        viewModel?.loadConversations()
    }


    override fun initData() {
        super.initData()
        registerEventBus()
        viewModel?.messageView?.conversation?.observe(this) {
            // This stops the spinner that initViews started and that pull-to-refresh restarts.
            refresh.isRefreshing = false
            // Every emission is applied to the adapter, so the newest list is always shown.
            // 过滤会话列表，移除举报的用户
            val reportInfos = ReportBoxManager.getReportInfos()?.map { it.uid }
            val filterMessage = reportInfos?.let { infoUserIds ->
                it.filter { message ->
                    // 不包含在举报列表里
                    !infoUserIds.contains(message.uid.toString())
                }
            } ?: it

            messageAdapter.setData(filterMessage)

            // The visibility below follows the list received from the view model, after
            // report filtering.
            val emptyImageView = findViewById<ImageView>(R.id.iv_empty)!!
            // The check uses the filtered list, so a list made up only of reported users still
            // shows the empty image.
            if (filterMessage.isNotEmpty()) {
                emptyImageView.visibility = View.GONE
            } else {
                emptyImageView.visibility = View.VISIBLE
            }
        }

        LiveEventBus.get<Any>("rongyun_connect_success").observe(this) {
            reloadMessages()
        }

        // 监听举报通知，更新举报用户小黑屋
        LiveEventBus.get("report_user", Int::class.java).observe(this) { reportedUid ->
            val filterMessage = viewModel?.messageView?.conversation?.value?.let {
                // This works on the LiveData's current value without reloading, and nothing
                // changes if no list has arrived yet. The uid's integer form is compared with the
                // event's Int, and a null uid never matches, so it is kept.
                val arr = ArrayList<MessageListItem>()
                for (message in it) {
                    if (message.uid?.toInt() == reportedUid) { // 过滤UID
                        continue    // 举报用户不要添加
                    }
                    arr.add(message)
                }
                arr
            }
            // 过滤本地缓存用户
            filterMessage?.let { filterList ->
                val reportInfos = ReportBoxManager.getReportInfos()?.map { it.uid }
                // The stored report records are applied as well, using the same string match as
                // the observer above.
                val targetList = reportInfos?.let { infoUserIds ->
                    filterList.filter { message ->
                        !infoUserIds.contains(message.uid.toString())
                    }
                } ?: filterList
                // Only the adapter is updated. The LiveData value still holds the reported user,
                // so a later emission hides that user only through ReportBoxManager's records.
                messageAdapter.setData(targetList)
            }
        }
    }

    override fun loadBannersFromCache() {
        super.loadBannersFromCache()
        // A TypeToken keeps the element type of List<BannersEntity> for Gson, which a plain List
        // class would lose.
        val listType: Type = object : TypeToken<List<BannersEntity>>() {}.type
        banners = GsonTools.fromJsonType(SharedPreferencesTools.getString("banner"), listType)
    }

    private fun showMoreDialog() {
        val keyClickListener = object : HugoDialogClickListener {
            override fun onClick(view: View): Boolean {
                return true
            }
        }
        val dialog = HugoDialog.CustomViewBuilder(this)
            .setLayout(R.layout.message_dialog_more)
            .fromBottom()
            .setClickListener(R.id.cancel, keyClickListener)

        // The ignore-all button clears unread counts for the rows that are currently shown.
        dialog.setClickListener(R.id.ignore_all_message, object : HugoDialogClickListener {
            override fun onClick(view: View): Boolean {
                markAllRead()   // 标记所有未读消息为已读
                return true
            }
        })
        dialog.show()
    }

    /*
     * 添加标题功能按钮
     */
    override fun initTitleBar() {
        val titleLayout = findViewById<TitleLayout>(R.id.rl_title)!!
        // The padding is applied before the status icons are darkened, so the title bar sits below
        // the status bar.
        StatusBarPadding.applyStatusBarPadding(this, titleLayout)
        this.setDarkStatusIcon(true)
        // 标题栏功能按钮
        titleLayout.setRightIcon(R.mipmap.message_icon_more) {
            showMoreDialog()
        }
        // This gives the icon-only button a spoken label for accessibility services.
        titleLayout.rightIcon.contentDescription = getString(R.string.message_dialog_more_ignore)
    }

    override fun initViews() {
        messageAdapter = MessageAdapter()
        // The click listener and menu creator are set before the adapter is assigned below,
        // because this swipe library rejects menu setup once an adapter is set.
        recycler?.setOnItemMenuClickListener(itemMenuClickListener)
        recycler?.setSwipeMenuCreator(swipeMenuCreator)
        // 设置垂直布局
        val layoutManager = LinearLayoutManager(this@MessageActivity)
        recycler?.layoutManager = layoutManager
        // 将 item 动画时长设为 0
        recycler?.itemAnimator?.changeDuration = 0

        messageAdapter.setItemViewModel(iteviewModel)

        recycler.adapter = messageAdapter

        refresh.run {
            setOnRefreshListener {
                reloadMessages()
            }
            // The spinner shows at once and stays on until the first list reaches the observer.
            isRefreshing = true
        }

        reloadMessages()

        // 初始化爆炸效果工具
        explosionField = ExplosionField.attach2Window(getActivity)

        showBanners()
    }

    private fun showBanners() {
        // If banners is null, nothing is done and the banner view keeps its layout visibility.
        banners?.let {
            val images = ArrayList<String>()
            for (banner in it) {
                // Images are added in the same order as banners, so a click index maps straight
                // back to its entry.
                images.add(banner.cover)
            }
            val bannerRecycler = findViewById<RecyclerViewBannerNormal>(R.id.bannerRecycler)!!
            bannerRecycler.setBanners(images, this@MessageActivity)
            bannerRecycler.visibility = View.VISIBLE
        }
    }

    override fun onBannerClick(i: Int) {
        val banner = banners?.get(i)
        val bannerLink = banner?.link
        // Empty links and "#" are ignored. Target 0 opens the in-app web page, and any other
        // target, including null, goes to LinkNavigator.
        if (!TextUtils.isEmpty(bannerLink) && bannerLink != "#") {
            if (banner?.target != null && banner?.target == 0) {
                ARouter.getInstance().build("/web/Web")
                    .withString("web_url", bannerLink)
                    .navigation()
            } else {
                banner?.link?.let { link ->
                    LinkNavigator.navigate(link)
                }
            }
        }
    }

    // This id tells the base class which binding variable receives the view model.
    override fun getVariableId(): Int = BR.viewModel
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_message

    /**
     * 标记所有未读消息为已读
     */
    private fun markAllRead() {
        // Only the adapter's current list is walked, so reported users hidden by the filter keep
        // their unread counts. A null differ means nothing is cleared.
        messageAdapter.getDiffer()?.currentList?.forEach {
            it.uid?.let { uid ->
                RongMessageManager.clearUnreadStatus(uid)   // uid未读数清零
            }
        }
    }
}
