/*
 * Runs a one-to-one chat screen with the peer named by the routed targetId. It loads history into
 * MessageChatAdapter page by page, sends text, image, video and gift messages, and keeps the list
 * in step with the send, insert, receive and error events posted on LiveEventBus. Text sending is
 * gated by getSendStatus and media sending by isVipOrAuthorized; both read the cached broadcaster
 * from BoxDataManager. Images go through ImageUploader, which attaches the IM message first, then
 * uploads the file and reports the remote URI back to the IM listener, whose result events return
 * here through sendFrinds.
 */
package com.live.module_message.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.librarypicture.PictureCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.bean.MediaEntity
import com.live.base.bean.SimpleBroadcaster
import com.live.base.model.BaseModel
import com.live.base.utils.BoxDataManager
import com.live.base.utils.ImageLoader
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.Utils
import com.live.base.utils.setDarkStatusIcon
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.MessageChatAdapter
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.bean.GiftMessage
import com.live.module_message.bean.VideoCallStatusMessage
import com.live.module_message.bean.VideoMessage
import com.live.module_message.binding.ChatBinding
import com.live.module_message.model.AliyunKey
import com.live.module_message.model.AliyunManager
import com.live.module_message.model.AnduRtmMessage
import com.live.module_message.model.TakePhotosManager
import com.live.module_message.utils.MessageController
import com.live.module_message.utils.RongMessageManager
import com.live.module_message.utils.buildUploadFileName
import com.live.module_message.utils.formatFileTimestamp
import com.live.module_message.utils.showMediaPickDialog
import com.live.module_message.utils.showReportDialog
import com.live.module_message.viewmodel.MessageChatViewModel
import com.ralberen.expanding.showToast
import com.galnenor.idialog.dialog.CommonDialog
import com.live.base.widget.GiftSelectorLayout
import android.widget.ImageView
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import java.util.Date

// 路由注解：/message/messageChat
@Route(path = "/message/messageChat")
class MessageChatActivity : BaseActivity<ChatBinding, MessageChatViewModel>() {
    // 对方用户信息
    private var peerUser: SimpleBroadcaster? = null

    // 关注状态
    private var status: Int = 0

    // 拍照管理器
    private var photosManager: TakePhotosManager? = null

    // 列表高度缓存（用于布局变化判断）
    private var listHeight: Int = 0

    // 初始值占位（-1 表示未加载/无效）
    private val noValue = -1

    // 当前已加载的消息锚点ID
    private var currentMessageId = noValue

    /**
     * These views are found on first use, so they must not be read before the content view is set;
     * the !! throws if the layout lacks the id.
     */
    private val swipe_target by lazy { findViewById<RecyclerView>(R.id.swipe_target)!! }
    private val img_user by lazy { findViewById<ImageView>(R.id.img_user)!! }
    private val video_gift_layout by lazy { findViewById<GiftSelectorLayout>(R.id.video_gift_layout)!! }

    // 延迟初始化：消息列表适配器
    private val mAdapter by lazy {
        // One adapter serves the whole screen: history pages, live messages, status updates and
        // deletions all go through it.
        MessageChatAdapter()
    }

    // 延迟初始化：图片上传器（封装阿里云上传）
    private val api by lazy {
        // Holds the picked image path between the media pick and the upload, so the same instance
        // must be used for both steps.
        ImageUploader()
    }

    // 跳转会话页参数：会话ID（通过 AutoWired 自动注入）
    @Autowired(name = "photoPath")
    @JvmField
    var targetId = ""

    // 跳转会话页参数：用户昵称（通过 AutoWired 自动注入）
    @Autowired(name = "nickname")
    @JvmField
    var nickname = ""

    // 跳转会话页参数：用户头像（通过 AutoWired 自动注入）
    @Autowired(name = "image")
    @JvmField
    var imageUrl = ""


    // 延迟初始化：消息列表点击/长按回调
    private val imOnClickListener by lazy {
        object : MessageChatAdapter.MessageActionListener {
            override fun onVideoClick(message: VideoMessage) {
                // A null link is passed on as an empty string.
                viewModel?.playVideo(message.link ?: "")
            }

            override fun onLockedVideoClick(message: Message) {
                // The activity and targetId go along so the view model can run the unlock for this
                // conversation; a success comes back through lockedVideoEvent.
                viewModel?.checkVideoUnlock(this@MessageChatActivity, message, targetId)
            }

            override fun onImageClick(paths: ArrayList<String>, position: Int) {
                // The whole list of image paths and the tapped position go to the image viewer
                // route.
                ARouter.getInstance().build("/message/image").withInt("image_index", position)
                    .withStringArrayList("image_urls", paths)
                    .navigation()
            }

            // 按消息类型取文字内容交给会话工具处理（重发失败的消息）
            override fun onResendClick(message: Message) {
                val content = message.content
                if (content is TextMessage) {
                    RongMessageManager.sendPushIfNotSaved(message, content.content)
                } else {
                    // Non-text messages resend a localized label as the push text; any other
                    // content type returns without resending.
                    val text = when (content) {
                        is ImageMessage -> getString(R.string.pic)
                        is GiftMessage -> getString(R.string.gift_tag)
                        is VideoMessage -> getString(R.string.video)
                        is VideoCallStatusMessage -> getString(R.string.video_call)
                        else -> return
                    }
                    RongMessageManager.sendPushIfNotSaved(message, text)
                }
            }

            // 长按消息：确认后删除
            override fun onMessageLongClick(message: Message, view: View) {
                val commonBuilder = CommonDialog.CommonBuilder(this@MessageChatActivity)
                commonBuilder.setContentText(getString(R.string.delete))
                commonBuilder.setCancelText(getString(R.string.base_cancel))
                commonBuilder.setConfirmButton(getString(R.string.base_confirm)) {
                    // The stored copy is deleted before the adapter item is removed, so the row
                    // and the database stay in step.
                    MessageController.deleteMessageById(message.messageId)
                    mAdapter.removeItem(message)
                    // Returning true is the confirm result handed back to CommonDialog.
                    return@setConfirmButton true
                }
                commonBuilder.show()
            }

            override fun onCallStatusClick() {
                // Each step is a null-checked call, so nothing happens when the view model,
                // command or action is missing.
                viewModel?.command?.getVideoCallAction()?.invoke()
            }
        }
    }

    // 文本聊天相关（发送文本流程分支）
    private fun textchatOk() {
        // signature holds the typed input text; nothing is sent when it is null.
        val viewStyle = viewModel?.viewStyle
        if (viewStyle != null && viewStyle.signature != null) {
            // 判断是否允许发送（弹窗提示/购买引导）
            val sendStatus = getSendStatus()

            // Any other status, such as -1 when user info hasn't loaded yet, does nothing and
            // leaves the input as typed.
            when (sendStatus) {
                0 -> {
                    val commandSeq: String = viewModel?.viewStyle?.signature ?: ""
                    // The input is cleared only after sendText is called, so the status-29 and
                    // status-30 branches keep the typed text.
                    MessageController.sendText(targetId, commandSeq)
                    viewModel?.viewStyle?.signature = ""
                }

                29 -> {
                    showMessageLimitDialog(true)
                }

                30 -> {
                    val message: String = getString(R.string.message_toaset_1)
                    showToast(this, message)
                }
            }
        }
    }

    // 显示消息/聊天次数限弹窗
    private fun showMessageLimitDialog(isText: Boolean) {
        var message = ""
        // isText picks the dialog text: true for the text limit, false for the photo and video
        // limit.
        message = if (isText) {
            getString(R.string.message_limit_toaset)
        } else {
            getString(R.string.message_photo_and_video_limit_toaset)
        }

        val commonBuilder = CommonDialog.CommonBuilder(self)
        commonBuilder.setContentText(message)
        commonBuilder.setCancelText(getString(R.string.base_cancel))
        commonBuilder.setConfirmButton(getString(R.string.base_confirm)) {
            // Confirming opens the /pay/sub route; cancelling only closes the dialog.
            ARouter.getInstance().build("/pay/sub")
                .navigation()
            return@setConfirmButton true
        }
        commonBuilder.show()
    }

    // 插入消息，列表位于底部时滚动到最新消息
    private fun triggerMessage(message: Message?) {
        if (message != null) {
            // Messages for other conversations are ignored; extractUserId reduces the message
            // target to the form held in targetId.
            if (RongMessageManager.extractUserId(message.targetId) == targetId) {
                // The bottom check runs before the insert, so the list auto-scrolls only when the
                // user was already at the newest message; the callback scrolls to the new last
                // index.
                if (Utils.isSlideToBottom(swipe_target)) {
                    mAdapter.addItem(message) {
                        swipe_target.scrollToPosition(mAdapter.itemCount - 1)
                    }
                } else {
                    mAdapter.addItem(message, null)
                }
            }
        }
    }

    // 更新已有消息，不存在时插入（用于发送完成/插入消息后刷新）
    private fun sendFrinds(message: Message?) {
        if (message != null) {
            if (RongMessageManager.extractUserId(message.targetId) == targetId) {
                // updateItem returns true when the message is already in the list, so a status
                // change refreshes its row and only unknown messages are inserted, which keeps
                // duplicates out.
                if (mAdapter.updateItem(message)) {
                    return
                }
                triggerMessage(message)
            }
        }
    }

    // 判断应该展示的发送状态码（-1:信息未就绪 0:可发送 29/30:限制）
    protected fun getSendStatus(): Int {
        // Returns -1 until both the own broadcaster and peerUser are loaded; peerUser arrives
        // asynchronously from loadUserInfo in initUserInfo.
        val broadcaster = BoxDataManager.instance.broadcaster
        if (broadcaster != null && peerUser != null) {
            // Example: auth not USER_IS_SHOW, vipEndTime already past and isValid 0 reaches the
            // counter check; a stored count of 10 gives 29 and a count of 9 gives 0.
            if (broadcaster.auth != Broadcaster.USER_IS_SHOW &&
                broadcaster.vipEndTime < Date().time &&
                broadcaster.isValid != 1
            ) {
                // The counter key is made per user by getUserKey; it is only read here.
                val key = SharedPreferencesTools.getUserKey("sp_send_message_count")
                val count = SharedPreferencesTools.getInt(key)
                // 非VIP且消息次数>=10则限制发送
                return if (count >= 10) 29 else 0
            }

            // For users outside the first check, 30 comes only when both the peer and the own
            // account have auth USER_IS_SHOW; every other pair gives 0.
            return if (peerUser?.auth == Broadcaster.USER_IS_SHOW &&
                broadcaster.auth == Broadcaster.USER_IS_SHOW
            ) 30 else 0
        }
        return -1
    }

    // 跳转到个人信息页（系统消息与客服除外）
    private fun openPersonPage() {
        // The reserved ids 10000 and 9999 have no profile page, so tapping the avatar does nothing
        // for them.
        if (!(targetId == "10000" || targetId == "9999")) {
            ARouter.getInstance().build("/message/persion")
                .withString("photoPath", targetId)
                .withString("nickname", nickname).withString("image", imageUrl)
                .navigation()
        }
    }

    // 是否VIP/已认证
    private fun isVipOrAuthorized(broadcaster: Broadcaster?): Boolean {
        val user = broadcaster!!
        // && binds tighter than ||, so this reads: VIP not expired, or (isValid is 1 and level
        // above 0), or auth is 2. Example: an expired VIP with isValid 1 and level 0 gets false
        // unless auth is 2.
        return user.vipEndTime >= Date().time || user.isValid == 1 && user.level > 0 || user.auth == 2
    }

    // 发送视频消息
    private fun sendVideo(mediaEntity: MediaEntity) {
        // The view model is bypassed here; results come back through the same send events as other
        // messages.
        MessageController.sendVideoMessage(targetId, mediaEntity)
    }

    // 显示照片/视频限制弹窗
    private fun showPhotoVideoLimitDialog() {
        showMessageLimitDialog(false)
    }


    // 初始化 LiveData 观察者（消息接收、发送回调）
    override fun initObservableUI() {
        // The base setup runs first, before the observers here are registered.
        super.initObservableUI()
        //历史消息
        viewModel?.messageView?.messageListEvent?.observe(this) { messages ->
            if (messages != null) {
                // noValue marks the first page: the list is cleared and then filled; older pages
                // are prepended onto the existing items.
                if (currentMessageId == noValue) {
                    mAdapter.clearItems()
                }
                mAdapter.prependItems(messages)
            }
            if (currentMessageId == noValue) {
                // Only the first page scrolls to its last item, the newest message; older pages
                // leave the scroll position where the user put it.
                swipe_target.scrollToPosition(messages.size - 1)
            }
        }
        //发送
        LiveEventBus.get("send_message_sucess", Message::class.java).observe(this) {
            // A finished send updates the existing row's status, or inserts it when the row isn't
            // there yet.
            sendFrinds(it)
        }
        //插入消息
        LiveEventBus.get("insert_message_sucess", Message::class.java).observe(this) {
            if (RongMessageManager.extractUserId(it.targetId) == targetId) {
                // The unread count is cleared while this conversation is open, so messages seen
                // here aren't counted as unread.
                RongMessageManager.clearUnreadStatus(targetId)
                sendFrinds(it)
            }

        }
        //接收消息
        LiveEventBus.get("send_recevied", Message::class.java).observe(this) {
            if (RongMessageManager.extractUserId(it.targetId) == targetId) {
                RongMessageManager.clearUnreadStatus(targetId)
                // Received messages are always inserted and never merged with an existing row.
                triggerMessage(it)
            }
        }

        //发送失败消息
        LiveEventBus.get("send_message_error", Message::class.java).observe(this) {
            // Failed sends go through the same update path, so the row shows its failed state
            // instead of a duplicate.
            sendFrinds(it)
        }
        LiveEventBus.get("report_user", Int::class.java).observe(this) {
            // Any report_user event closes the screen, whatever value it carries.
            finish()
        }
        viewModel?.messageView?.lockedVideoEvent?.observe(this) { message ->
            if (message != null) {
                val videoMessage = message.content as VideoMessage
                // Unlocking sets locked to 0, refreshes the row, and replaces the stored copy by
                // deleting it and saving the changed message.
                videoMessage.locked = 0
                message.content = videoMessage
                mAdapter.updateItem(message)
                MessageController.deleteMessageById(message.messageId)
                MessageController.saveMessage(message)
            }
        }

        viewModel?.messageView?.sendTextEvent?.observe(this) {
            // Empty input shows a prompt; any exception thrown while sending is shown as a toast
            // instead of propagating.
            if (TextUtils.isEmpty(viewModel?.viewStyle?.signature!!)) {
                showToast(this, resources.getString(R.string.message_pleast_input))
            } else {
                try {
                    textchatOk()
                } catch (e: Exception) {
                    showToast(this, e.message ?: e.toString())
                }
            }
        }

        viewModel?.messageView?.reportEvent?.observe(this) {
            showReportDialog(
                self,
                nickname, targetId
            )
        }

        // The broadcaster is read once here; the image and video handlers below test this captured
        // value, not a fresh read.
        val broadcaster = BoxDataManager.instance.broadcaster
        // An account with auth 2 gets the authorized flag in the view style.
        if (broadcaster != null && broadcaster.auth == 2) {
            viewModel?.viewStyle?.authorized = true
        }

        viewModel?.messageView?.sendImageEvent?.observe(this) {
            // Media sending needs isVipOrAuthorized; everyone else sees the photo and video limit
            // dialog.
            if (isVipOrAuthorized(broadcaster!!)) {
                // 拍照管理器并初始化缓存文件名
                setPhotosManager(TakePhotosManager(self))
                // A new TakePhotosManager replaces any earlier one on each tap.
                getPhotosManager()?.initImageName("sendimg.png")
                // 选图后加载上传凭证并上传
                showMediaPickDialog(self, object : PictureCallback<String> {
                    override fun onResult(list: List<String>?) {
                        // Only the first picked path is used; it is stored in compressPath before
                        // the key request because uploadImage reads it later. The key request's
                        // error callback is empty, so a failed request sends nothing.
                        if (list != null && list.size > 0 && list[0] != null) {
                            api.compressPath = list[0]
                            MessageHttpHelper.getAliyunKey({ data ->
                                api.uploadImage(data.data, this@MessageChatActivity)
                            }, {})
                        }
                    }
                })
            } else {
                showPhotoVideoLimitDialog()
            }
        }

        viewModel?.messageView?.videoCallEvent?.observe(this) {
            // Opens the video call route as the calling side for this peer.
            ARouter.getInstance().build("/video/call").withString("callUid", targetId)
                .withInt("isCall", 1)
                .navigation()
        }

        viewModel?.messageView?.selectVideoEvent?.observe(this) {
            if (isVipOrAuthorized(broadcaster!!)) {
                val intent = Intent(self, SelectVideoActivity::class.java)
                // The request code 901 is the one onActivityResult matches to send the chosen
                // video.
                startActivityForResult(intent, 901)
            } else {
                showPhotoVideoLimitDialog()
            }
        }
        viewModel?.messageView?.showGifEvent?.observe(this) {
            // The gift panel is only shown here; nothing in this class hides it again.
            val videoGiftLayout = findViewById<LinearLayout>(R.id.video_gift_layout)!!
            videoGiftLayout.visibility = View.VISIBLE
        }
        // Of the three sendGift callbacks only the last is used: it receives the new balance and
        // shows it on the gift panel.
        video_gift_layout.setiGridViewClickListener { gift ->
            viewModel?.sendGift(self, targetId, gift, {}, {}, {
                video_gift_layout.setBanlance(it)
            })
        }

        viewModel?.messageView?.followEvent?.observe(this) {
            // States "0" and "2" call followUser with "1", all others with "0". Trace: "1" goes to
            // "0" and "3" goes to "2"; on the other side "0" goes to "1" and "2" goes to "3".
            if (viewModel?.viewStyle?.followState != "0" && viewModel?.viewStyle?.followState != "2") {
                MessageHttpHelper.followUser(targetId, "0", {
                    if (viewModel?.viewStyle?.followState == "1") {
                        viewModel?.viewStyle?.followState = "0"
                    }else{
                        viewModel?.viewStyle?.followState = "2"

                    }
                    // The own user info is reloaded after each change.
                    BaseModel().getUseInfo()
                }, {})
            }else{
                MessageHttpHelper.followUser(targetId, "1", {
                    if (viewModel?.viewStyle?.followState == "0") {
                        viewModel?.viewStyle?.followState = "1"
                    }else{
                        viewModel?.viewStyle?.followState = "3"
                        // Only the "2" to "3" change updates the status field; status is not read
                        // elsewhere in this class.
                        this.status = 3
                    }
                    BaseModel().getUseInfo()
                    // Every successful call with "1" also sends the fouse_message text to the
                    // peer.
                    MessageController.sendTextMessage(targetId, getString(R.string.fouse_message), true)
                }, {})
            }
        }

        viewModel?.messageView?.showDiamondsEvent?.observe(this) {
            // The route result is cast to Fragment, so the /pay/commodity route must resolve to a
            // Fragment; it is placed in video_fl_recharge and the container is shown, and toDimons
            // hides it again.
            val fragment = ARouter.getInstance()
                .build("/pay/commodity").navigation() as Fragment
            val supportFragmentManager = supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.video_fl_recharge, fragment)
            transaction.show(fragment)
            transaction.commit()
            findViewById<LinearLayout>(R.id.ll_container)!!.visibility = View.VISIBLE
        }

        findViewById<View>(R.id.top_bar_backImg)!!.setOnClickListener {
            finish()
        }
        img_user.setOnClickListener {
            openPersonPage()
        }

    }

    // 监听布局变化：高度变小时滚动到底部，否则记录高度
    private fun makeRecylerViewListenerG() {
        // listHeight keeps the largest height seen. Example: after a 1800 px layout, a pass at
        // 1000 px scrolls to the last item, and since listHeight stays 1800 every later pass below
        // it scrolls again; a pass at 1800 or more only records the height.
        swipe_target.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val relative = findViewById<ViewGroup>(R.id.swipe_target)!!
                val measuredHeight: Int = relative.height
                if (listHeight > measuredHeight) {
                    // With an empty list there is no last index to scroll to.
                    if (mAdapter.itemCount > 0)
                        swipe_target.scrollToPosition(mAdapter.itemCount - 1)
                } else {
                    listHeight = measuredHeight
                }
            }
        })
    }

    // 初始化对方用户信息（头像昵称填充）
    private fun initUserInfo() {
        // 填充昵称和唯一标识
        nickname?.let {
            viewModel?.viewStyle?.nickname = it
        }
        // note shows targetId.
        viewModel?.viewStyle?.note = targetId
        // 9999 also hides the part bound to visible; 9999 and 10000 use fixed icons, skip
        // loadUserInfo and so never set peerUser, which keeps getSendStatus at -1 for them.
        if (targetId == "9999") {
            viewModel?.viewStyle?.visible = false
            img_user.setBackgroundResource(R.drawable.systemmsg_icon)
        } else if (targetId == "10000") {
            img_user.setBackgroundResource(R.drawable.cs_msg_icon)
        } else {
            imageUrl?.let {
                // The avatar comes from the routed image URL, while peerUser is filled later by
                // loadUserInfo.
                ImageLoader.instance.loadAvatar(this@MessageChatActivity, it, img_user, 1)
            }

            viewModel?.loadUserInfo(targetId) {
                peerUser = it
            }
        }
    }

    // 注入路由参数
    override fun initParam() {
        // Fills the @Autowired fields from the route extras; targetId, nickname and imageUrl stay
        // empty until this runs.
        ARouter.getInstance().inject(this)
    }

    // 状态栏适配
    override fun initStatusBar() {
        // Top padding is applied to cl_layout so the content clears the status bar.
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById(R.id.cl_layout))
        setDarkStatusIcon(true)
    }

    /**
     * The layout listener is added before the list gets data, so the first layout already records
     * listHeight.
     */
    override fun initData() {
        // 监听布局变化，自动处理初次滚动
        makeRecylerViewListenerG()

        initUserInfo()

        viewModel?.fetchFollowState(targetId) {
            // status keeps the numeric form and the view style keeps the string that the follow
            // handler compares.
            status = it.toInt()
            viewModel?.viewStyle?.followState = it
        }
        // 初始化RecyclerView与查看更多监听
        initRecyclerView()
    }

    // 页面布局
    override fun initContentView(bundle: Bundle?) = R.layout.activity_message_chat

    // 关闭充值窗口
    fun toDimons(v: View) {
        // Hides the recharge container opened by showDiamondsEvent; the view argument is not used.
        findViewById<LinearLayout>(R.id.ll_container)!!.visibility = View.GONE
    }

    // 初始化 RecyclerView 与适配器，加载历史消息并填充礼物列表
    fun initRecyclerView() {
        // The listener is set before the adapter is attached, so the first bound rows already get
        // click handling.
        mAdapter.listener = imOnClickListener
        val recyclerView = findViewById<RecyclerView>(R.id.swipe_target)!!
        recyclerView.adapter = mAdapter
        swipe_target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //向上滚动到顶部时加载更早的消息
                if (dy < 0) {
                    val isSlide = recyclerView.canScrollVertically(-1)
                    if (!isSlide) {
                        // Paging starts only when the list holds at least 18 items; with fewer,
                        // reaching the top loads nothing.
                        if (mAdapter.itemCount >= 18) {
                            // The oldest shown message is the anchor for the next older page.
                            val messageId = mAdapter.currentList[0].messageId
                            // Scroll events keep firing at the top, so a repeated anchor is
                            // skipped. Example: two events with first id 120 request the page
                            // before 120 once.
                            if (currentMessageId == messageId) {
                                return
                            }
                            currentMessageId = messageId
                            loadMessagesFrom(currentMessageId)
                        } else {
                            return
                        }

                    }
                }
            }
        })
        // History loading starts before the gift panel is filled.
        initMessageLoad()
        val listdata = BoxDataManager.instance.allGifts
        val broadcaster = BoxDataManager.instance.broadcaster

        // With no broadcaster the safe call gives null and toString turns it into the text "null".
        video_gift_layout.bindData(listdata, broadcaster?.deposit.toString())
    }

    /*** 初始化历史消息加载*/
    private fun initMessageLoad() {
        // Resetting to noValue makes the history observer clear the list and scroll to the bottom.
        currentMessageId = noValue
        viewModel?.loadMessageHistory(targetId, currentMessageId)
    }

    //加载更早的消息
    private fun loadMessagesFrom(messageId: Int) {
        // The result arrives through messageListEvent; currentMessageId is already set to this id,
        // so the observer prepends the page.
        viewModel?.loadMessageHistory(targetId, messageId)
    }

    // 设置对方用户信息缓存
    fun setPeerUser(peerUser: SimpleBroadcaster?) {
        // Setting peerUser here changes what getSendStatus returns.
        this.peerUser = peerUser
    }

    // 数据绑定变量ID
    override fun initVariableId(): Int {
        // This id binds the view model into the layout.
        return BR.viewModel
    }

    // 设置/获取拍照管理器（拍照流程辅助）
    fun setPhotosManager(photosManager: TakePhotosManager?) {
        this.photosManager = photosManager
    }

    fun getPhotosManager(): TakePhotosManager? {
        return photosManager
    }

    // 选择视频完成后回传处理（发送视频）
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Only request code 901 is handled, with the chosen entity under the "video" extra.
            if (requestCode == 901) {
                val extras = data.extras
                if (extras != null) {
                    val mEntity = extras["video"] as MediaEntity
                    sendVideo(mEntity)
                }
            }
        }
    }

    // 图片上传器：将选择的图片上传到阿里云（OSS），并向会话/RTM发送消息
    inner class ImageUploader() {
        // 待上传图片的本地路径
        var compressPath: String? = null

        fun uploadImage(it: AliyunKey, activty: Activity) {
            val endpoint = it.endpoint?.replace(
                "http://",
                "http://" + it.bucket + "."
            )
            // When expire is "-1" nothing is uploaded or sent.
            if (it.expire != "-1") {
                // 构造上传文件路径
                val timestamp = formatFileTimestamp()
                // The remote key is path/media/timestamp/ followed by a name built from
                // "sendimg.png".
                val uploadFile = "${it.path}/media/$timestamp/${buildUploadFileName("sendimg.png")}"
                val imagePath = compressPath
                // The remote URI is fixed before the upload, so the success branch reports the
                // same URI the file was uploaded to.
                val remoteUri =
                    "${endpoint}/${uploadFile}"
                val sendUserId = targetId
                // 通过 IM 工具发送图片，附带发送回调与上传回调
                MessageController.sendImageWithCallback(
                    sendUserId,
                    "file:///" + imagePath!!,
                    object :
                        RongIMClient.SendImageMessageWithUploadListenerCallback() {
                        // 消息入库后上传图片，上传结果回写给发送监听
                        override fun onAttached(
                            message: Message?,
                            listener: IRongCoreListener.UploadImageStatusListener?
                        ) {

                            // The message shows as sending from the moment it is attached, before
                            // the upload starts.
                            message?.sentStatus = Message.SentStatus.SENDING

                            val aliyunManager = AliyunManager(object : Handler() {
                                override fun handleMessage(msg: android.os.Message) {
                                    // What 1 is ignored, 1200 is success, and any other value
                                    // marks the message failed and reports an error to the IM
                                    // listener.
                                    when (msg.what) {
                                        1 -> {
                                        }

                                        1200 -> {
                                            val url = Uri.parse(remoteUri)
                                            val content = message?.content
                                            if (content is ImageMessage) {
                                                // extra holds the numeric id used for RTM; the prefs
                                                // entry maps that RTM id to the local messageId
                                                // before the RTM image message is sent.
                                                val messageId = content.extra
                                                val araKey =
                                                    "RTM" + AnduRtmMessage.getMessageID(messageId.toLong())
                                                SharedPreferencesTools.putInt2(
                                                    SharedPreferencesTools.getUserKey(
                                                        araKey
                                                    ),
                                                    message?.messageId ?: 0
                                                )
                                                MessageController.sendImageRtmMessage(
                                                    targetId,
                                                    content.extra.toLong(),
                                                    "",
                                                    remoteUri
                                                )
                                            }
                                            // success hands the remote URI back to the IM client,
                                            // which then ends in onSuccess or onError.
                                            listener?.success(url)
                                        }

                                        else -> {
                                            message?.sentStatus = Message.SentStatus.FAILED
                                            listener?.error()
                                        }
                                    }
                                }
                            }, activty, it, 2)
                            // The upload runs without its progress dialog.
                            aliyunManager.setShowUploadDialog(false)
                            aliyunManager.uploadFie(imagePath, uploadFile)
                            // The row is inserted right after the upload starts, so the user sees
                            // the image while it is still sending.
                            triggerMessage(message)
                        }

                        // Same steps as the overload above, for the RongIMClient listener type.
                        override fun onAttached(
                            message: Message?,
                            listener: RongIMClient.UploadImageStatusListener?
                        ) {
                            message?.sentStatus = Message.SentStatus.SENDING

                            val aliyunManager = AliyunManager(object : Handler() {
                                override fun handleMessage(msg: android.os.Message) {
                                    when (msg.what) {
                                        1 -> {
                                        }

                                        1200 -> {
                                            val url = Uri.parse(remoteUri)
                                            val content = message?.content
                                            if (content is ImageMessage) {
                                                val messageId = content.extra
                                                val araKey =
                                                    "RTM" + AnduRtmMessage.getMessageID(messageId.toLong())
                                                SharedPreferencesTools.putInt2(
                                                    SharedPreferencesTools.getUserKey(
                                                        araKey
                                                    ),
                                                    message?.messageId ?: 0
                                                )
                                                MessageController.sendImageRtmMessage(
                                                    targetId,
                                                    content.extra.toLong(),
                                                    "",
                                                    remoteUri
                                                )
                                            }
                                            listener?.success(url)
                                        }

                                        else -> {
                                            message?.sentStatus = Message.SentStatus.FAILED

                                            listener?.error()
                                        }
                                    }
                                }
                            }, activty, it, 2)
                            aliyunManager.setShowUploadDialog(false)
                            aliyunManager.uploadFie(imagePath, uploadFile)
                            triggerMessage(message)
                        }

                        // Posts the sent message; sendFrinds picks it up and refreshes the row.
                        override fun onSuccess(message: Message?) {
                            LiveEventBus.get<Message>("send_message_sucess").post(message)
                        }

                        // Both error overloads post the message so sendFrinds can show the failed
                        // state.
                        override fun onError(
                            message: Message?,
                            errorCode: RongIMClient.ErrorCode?
                        ) {
                            LiveEventBus.get<Message>("send_message_error").post(message)
                        }

                        override fun onError(
                            message: Message?,
                            errorCode: IRongCoreEnum.CoreErrorCode?
                        ) {
                            LiveEventBus.get<Message>("send_message_error").post(message)
                        }

                        // Progress is not shown.
                        override fun onProgress(
                            message: Message?,
                            percentProgress: Int
                        ) {
                        }
                    }
                )
            }
        }
    }
}
