/*
 * Displays a chat conversation of Message objects in a RecyclerView and splits rows into a
 * received layout and a sent layout by message direction. The list lives in an AsyncListDiffer.
 * Each public mutator copies currentList, edits the copy and submits it, and DiffCallback decides
 * which rows rebind. On each bind the holder's optional views are hidden first. A timestamp is
 * then shown or hidden by comparing against the row above, and the content type picks one bind
 * helper that reveals and fills its own views. Long presses and taps on images, videos, call
 * status and resend go to the optional MessageActionListener, while voice rows drive AppAudio
 * directly and share a per-row playing flag with its callbacks.
 */
package com.live.module_message.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.example.library_audio.AppAudio
import com.example.library_audio.AudioPlayListener
import com.live.base.utils.BoxDataManager
import com.live.base.utils.ImageLoader
import com.live.base.utils.UrlPrefetcher
import com.live.base.utils.VideoCacheManager
import com.live.base.utils.formatMinutesSecondsLong
import com.live.library_utils.GsonTools
import com.live.module_message.R
import com.live.module_message.bean.CallVideoMessage
import com.live.module_message.bean.GiftMessage
import com.live.module_message.bean.SystemMessage
import com.live.module_message.bean.SystemVoiceMessage
import com.live.module_message.bean.TipsMessage
import com.live.module_message.bean.VideoCallStatusMessage
import com.live.module_message.bean.VideoMessage
import com.live.module_message.utils.MessageVideoCallStatusUtils
import com.live.module_message.utils.formatMessageTime
import com.live.module_message.utils.isWithinOneMinute
import com.ralberen.expanding.runAsync
import com.ralberen.expanding.showToast

import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.util.ArrayList

class MessageChatAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent view in onCreateViewHolder. The bind helpers dereference it with
     * !!, which holds because RecyclerView creates a holder before it binds one.
     */
    var context: Context? = null

    /**
     * Optional receiver for row interactions. Every call goes through ?., so while this is null,
     * taps and long presses only change what the row shows locally and notify no one.
     */
    var listener: MessageActionListener? = null

    /**
     * Created on first access, with this adapter as the target of the differ's update
     * notifications.
     */
    private val differLazy = lazy {
        AsyncListDiffer(this, DiffCallback())
    }

    /**
     * Every read and write of the message list goes through this differ. Its currentList is the
     * last committed list, which can lag behind a list that is still being diffed in the
     * background.
     */
    val mDiffer: AsyncListDiffer<Message> get() = differLazy.value

    /**
     * Read-only committed list. The mutators below copy it before changing anything, since it
     * cannot be edited in place.
     */
    val currentList: List<Message>
        get() = mDiffer.currentList

    /**
     * Read once when the adapter is constructed, so the send-state indicator in bindSentItem
     * follows the value seen at that moment for the adapter's whole life.
     */
    private val broadcasterValid = BoxDataManager.instance.getBroadcaster()?.isValid

    /**
     * Shows the header for the first row, and for any later row where isWithinOneMinute returns
     * false for this row's sentTime against the row above. Otherwise the header is hidden, so a
     * run of rows that pass the check shares the first row's header. For example, if only row 2
     * fails the check among rows 0, 1 and 2, headers appear on rows 0 and 2.
     */
    private fun bindTimestamp(holder: ReceivedViewHolder, position: Int) {
        val item = getItem(position)
        var isNeedShow = false
        if (position == 0) {
            isNeedShow = true
        } else {
            val previousItem = getItem(position - 1)
            val previousTime = previousItem.sentTime
            val currentTime = item.sentTime
            isNeedShow = !currentTime.isWithinOneMinute(previousTime)
        }
        if (isNeedShow) {
            holder.timestampText.visibility = View.VISIBLE
            holder.timestampText.text = context!!.formatMessageTime(item.sentTime)
        } else {
            holder.timestampText.visibility = View.GONE
        }
    }

    /**
     * Shows the gift image and its text. textView may be null, in which case only the image is
     * loaded.
     */
    private fun bindGiftMessage(textView: TextView?, imageView: ImageView, content: GiftMessage) {
        textView?.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        ImageLoader.instance.loadUrl(
            context!!,
            content.imageUrl,
            imageView
        )
        textView?.text = content.content
    }

    /**
     * Loads the picture from getImageUri and, when a URI exists, wires a tap that opens every
     * image in the conversation. A message with no URI gets NoOpClickListener, so a recycled view
     * drops the tap handler left by the row it showed before.
     */
    private fun bindImageMessage(messageLayout: ImageView, content: ImageMessage, isOutgoing: Boolean) {
        messageLayout.visibility = View.VISIBLE
        val uri = getImageUri(content, isOutgoing)
        ImageLoader.instance.loadUri(
            context!!,
            uri,
            messageLayout
        )
        if (uri != null) {
            messageLayout.setOnClickListener {
                // Built when the user taps rather than when the row binds, so the gallery matches
                // the list committed at tap time. Inside apply, this is the new list, hence the
                // qualified call to the adapter's getImageUri.
                val uris = ArrayList<String>().apply {
                    currentList.forEachIndexed { index, sMessage ->
                        val itemContent = sMessage.content
                        when (itemContent) {
                            is ImageMessage -> {
                                val isOutgoing = sMessage.messageDirection.value == Message.MessageDirection.SEND.value
                                val imageUri = this@MessageChatAdapter.getImageUri(itemContent, isOutgoing)
                                if (imageUri != null) {
                                    add(imageUri.toString())
                                }
                            }
                        }
                    }
                }
                // The start index is the first position of the tapped image's URI in the gallery
                // list. For example, with three image rows and the second one tapped, the index is
                // 1. A URI that is not found falls back to 0, and duplicate URIs resolve to their
                // first occurrence.
                listener?.onImageClick(uris, if (uris.indexOf(uri.toString()) >= 0) uris.indexOf(uri.toString()) else 0)
            }
        } else {
            messageLayout.setOnClickListener(NoOpClickListener)
        }
    }

    /**
     * Prefers remoteUri and falls back to thumUri. The result is null only when both are null.
     */
    private fun getImageUri(message: ImageMessage, isOutgoing: Boolean): Uri? {
        return if (message.remoteUri == null) message.thumUri else message.remoteUri
    }

    /**
     * Received text is first parsed as a JSON SystemMessage. If that yields null, or its content
     * is null, the raw text is shown instead. Sent text is always shown as is.
     */
    private fun bindTextMessage(contentText: TextView, content: TextMessage, item: Message) {
        contentText.visibility = View.VISIBLE
        if (item.messageDirection == Message.MessageDirection.RECEIVE) {
            val systemMessage = GsonTools.fromJson2(content.content, SystemMessage::class.java)
            contentText.text = systemMessage?.content ?: content.content
        } else {
            contentText.text = content.content
        }
    }

    /**
     * Makes the call-status text visible and forwards its taps to onCallStatusClick. duration is
     * used only by the picked-up string.
     */
    private fun bindVideoCallStatus(
        callText: TextView,
        callStatus: Int,
        duration: String?,
    ) {
        callText.visibility = View.VISIBLE
        callText.setOnClickListener {
            listener?.onCallStatusClick()
        }
        // Both hang-up statuses share one string. Any other status returns before setting text,
        // after the view has already been made visible and given its click handler.
        val text = when (callStatus) {
            VideoCallStatusMessage.Status.NOT_PICK_UP.status -> {
                context?.getString(R.string.message_video_call_status_not_pick_up)

            }

            VideoCallStatusMessage.Status.PICK_UP.status -> {
                context?.getString(R.string.message_video_call_status_pick_up, duration)
            }

            VideoCallStatusMessage.Status.MY_HANG_UP.status, VideoCallStatusMessage.Status.OTHER_HANG_UP.status -> {
                context?.getString(R.string.message_video_call_status_hang_up)
            }

            else -> {
                return
            }
        }
        callText.text = text
    }

    /**
     * Used for sent video rows. It shows the play icon and the cover, and a tap passes the content
     * to onVideoClick without looking at locked.
     */
    private fun bindVideoMessage(
        videoStart: ImageView,
        vImage: ImageView,
        content: VideoMessage,
    ) {
        videoStart.visibility = View.VISIBLE
        vImage.visibility = View.VISIBLE
        ImageLoader.instance.loadUrl(
            context!!,
            content.coverImage,
            vImage
        )
        vImage.setOnClickListener {
            listener?.onVideoClick(content)
        }
    }

    /**
     * Received video row. When locked equals 1, lockLayout is revealed and taps go to
     * onLockedVideoClick with the whole message. Any other value reveals normalLayout and sends
     * taps to onVideoClick. The caller passes holder.videoStart as normalLayout and
     * holder.imagePic as videoStart, so the cover and the tap land on imagePic. durationTv is not
     * read.
     */
    private fun bindLockableVideo(
        durationTv: TextView,
        lockLayout: LinearLayout,
        normalLayout: ImageView,
        videoStart: ImageView,
        item: Message,
    ) {
        videoStart.visibility = View.VISIBLE
        // Precondition: item.content is a VideoMessage. The only caller reaches this from its
        // VideoMessage branch; any other content would throw ClassCastException here.
        val content = item.content as VideoMessage
        if (content.locked == 1) {
            lockLayout.visibility = View.VISIBLE
        } else {
            normalLayout.visibility = View.VISIBLE
        }
        // A null cover becomes an empty string so the loader always receives a non-null value,
        // with no_photo_img as the placeholder.
        ImageLoader.instance.loadUrlWithPlaceholder(
            context!!,
            content.coverImage ?: "",
            videoStart,
            R.drawable.no_photo_img
        )
        videoStart.setOnClickListener {
            if (content.locked == 1) {
                listener?.onLockedVideoClick(item)
            } else {
                listener?.onVideoClick(content)
            }
        }
    }

    /**
     * Starts every voice row in the not-playing state. A rebind creates a fresh flag, so it does
     * not carry over the playing state of an earlier bind.
     */
    private fun bindVoiceMessage(
        playTimeText: LinearLayout,
        lockLayout: TextView,
        lottieAnimation: LottieAnimationView,
        voicePlay: ImageView,
        duration: Int,
        voiceUrl: Uri,
        item: Message,
    ) {
        dealVoiceMessage(
            playTimeText,
            lockLayout,
            lottieAnimation,
            voicePlay,
            duration,
            voiceUrl,
            item,
            false
        )
    }

    /**
     * @param isPlaying 是否正在播放
     */
    private fun dealVoiceMessage(
        playTimeText: LinearLayout,
        lockLayout: TextView,
        lottieAnimation: LottieAnimationView,
        voicePlay: ImageView,
        duration: Int,
        voiceUrl: Uri,
        item: Message,
        isPlaying: Boolean,
    ) {
        // Reveals the voice bubble and shows the total length, formatted from the duration in
        // seconds.
        playTimeText.visibility = View.VISIBLE
        lockLayout.text = duration.toLong().formatMinutesSecondsLong()
        var url: String? = voiceUrl.toString()
        // Remote sources whose string starts with http are swapped for the cache proxy's address
        // and prefetched. If the proxy is unavailable, url becomes null and a later tap shows the
        // error toast. Other URIs keep their string form.
        if (url!!.startsWith("http")) {
            val proxy = VideoCacheManager.getProxyServer(context!!)
            url = proxy?.getProxyUrl(voiceUrl.toString())
            // 预热视频
            UrlPrefetcher.preloadUrl(url)
        }
        // This local copy of the parameter is captured by both the click listener and the
        // AudioPlayListener, so the tap handler and the playback callbacks read and write one flag
        // per bind.
        var isPlaying = isPlaying
        playTimeText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (url.isNullOrEmpty()) {
                    context?.showToast(R.string.error_data)
                    return
                }
                // A tap while playing stops playback, and onStop then restores the idle look.
                // Otherwise the icon switches to stop and playback starts with a new listener.
                if (isPlaying) {
                    AppAudio.get().stop()
                } else {
                    voicePlay.setImageResource(R.drawable.message_voice_stop)
                    AppAudio.get().play(
                        context,
                        voiceUrl,
                        object : AudioPlayListener {
                            // Starts at 1 so shouldContinue returns true before the first progress
                            // callback arrives. durationSeconds stays 0 until then, so a stop
                            // before any progress shows 00-length text from zero seconds.
                            private var remainingSeconds = 1
                            private var durationSeconds = 0

                            // Restores the play icon, moves the animation to its end, clears the
                            // shared flag and shows the total length taken from progress
                            // callbacks.
                            override fun onCompletion(uri: Uri) {
                                voicePlay.setImageResource(R.drawable.video_play)
                                lottieAnimation.progress = 1f
                                isPlaying = false
                                lockLayout.text = durationSeconds.toLong().formatMinutesSecondsLong()
                            }

                            // Same reset as onCompletion, reached when playback is stopped,
                            // including by a second tap on the bubble.
                            override fun onStop(uri: Uri) {
                                voicePlay.setImageResource(R.drawable.video_play)
                                lottieAnimation.progress = 1f
                                isPlaying = false
                                lockLayout.text = durationSeconds.toLong().formatMinutesSecondsLong()
                            }

                            // Turns false once fewer than a thousand milliseconds remain, because
                            // remainingSeconds is truncated to whole seconds.
                            override fun shouldContinue(): Boolean {
                                return remainingSeconds > 0
                            }

                            override fun onProgress(
                                uri: Uri?,
                                duration: Int,
                                currentPosition: Int,
                            ) {
                                // Milliseconds become whole seconds by integer division. With
                                // duration 15000 and currentPosition 4000, durationSeconds is 15,
                                // remainingSeconds is 11 and the animation progress is 4000/15000,
                                // about 0.27. With 800 ms left, remainingSeconds is 0 and
                                // shouldContinue becomes false.
                                durationSeconds = duration / 1000
                                remainingSeconds = (duration - currentPosition) / 1000

                                runAsync(
                                    block = {
                                        lottieAnimation.progress = currentPosition / duration.toFloat()
                                        lockLayout.text = remainingSeconds.toLong().formatMinutesSecondsLong()
                                    },
                                )
                            }

                            // The flag is set only once AppAudio reports the start, so a second
                            // tap before that takes the play branch again.
                            override fun onStart(uri: Uri) {
                                isPlaying = true
                            }

                            override fun onError() {
                                context?.showToast(R.string.error_data)
                            }
                        })
                }
            }
        })
    }

    /**
     * Positions index the differ's committed list, which is the same list getItemCount reports.
     */
    private fun getItem(position: Int): Message {
        return mDiffer.currentList[position]
    }

    /**
     * Works in a fixed order: the reset hides every optional view, then the timestamp is decided,
     * then one content branch reveals its own views. Content types without a branch leave the row
     * showing only the timestamp.
     */
    private fun bindReceivedItem(holder: ReceivedViewHolder, position: Int) {
        val item = getItem(position)
        resetReceivedViews(holder)
        bindTimestamp(holder, position)
        when (val content = item.content) {
            is TextMessage -> {
                holder.messageLayout.visibility = View.VISIBLE
                // Text rows take the long press on the whole row and anchor the menu to the
                // bubble.
                holder.itemView.setOnLongClickListener {
                    listener?.onMessageLongClick(item, holder.messageLayout)
                    true
                }
                bindTextMessage(holder.contentText, content, item)
            }

            is ImageMessage -> {
                // Image and video rows attach the long press to the picture, but the anchor passed
                // to the listener is still messageLayout.
                holder.imagePic.setOnLongClickListener {
                    listener?.onMessageLongClick(item, holder.messageLayout)
                    true
                }
                bindImageMessage(holder.imagePic, content, false)
            }

            is GiftMessage -> {
                holder.messageLayout.visibility = View.VISIBLE
                bindGiftMessage(holder.contentText, holder.typeImage, content)
            }

            is VideoMessage -> {
                holder.imagePic.setOnLongClickListener {
                    listener?.onMessageLongClick(item, holder.messageLayout)
                    true
                }
                bindLockableVideo(
                    holder.videoPrompt,
                    holder.lockLayout,
                    holder.videoStart,
                    holder.imagePic,
                    item
                )
            }

            is VoiceMessage -> {
                bindVoiceMessage(
                    holder.voiceLayout,
                    holder.tvDuration,
                    holder.lottie,
                    holder.ivVoice,
                    content.duration,
                    content.uri,
                    item
                )
            }

            is SystemVoiceMessage -> {
                // A system voice message carries its remote URL as a string, which is parsed into
                // a Uri before the shared voice binding.
                bindVoiceMessage(
                    holder.voiceLayout,
                    holder.tvDuration,
                    holder.lottie,
                    holder.ivVoice,
                    content.duration,
                    Uri.parse(content.remoteUrl),
                    item
                )
            }

            is CallVideoMessage,
                -> {
                // A CallVideoMessage carries no status here, so it is always shown as a
                // not-picked-up call with an empty duration.
                bindVideoCallStatus(
                    holder.tvVideoCall,
                    VideoCallStatusMessage.Status.NOT_PICK_UP.status,
                    ""
                )
            }

            is VideoCallStatusMessage -> {
                bindVideoCallStatus(holder.tvVideoCall, content.callStatus, content.duration)
            }

            is TipsMessage -> {
                // Tips that MessageVideoCallStatusUtils recognises as call records are drawn as a
                // not-picked-up call status instead of as tip text.
                if (!MessageVideoCallStatusUtils.isVideoCall(content.content)) {
                    holder.tvTipText.visibility = View.VISIBLE
                    holder.tvTipText.text = content.content
                } else {
                    bindVideoCallStatus(
                        holder.tvVideoCall,
                        VideoCallStatusMessage.Status.NOT_PICK_UP.status,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Holders are reused across messages of different types, so each bind starts with all optional
     * views hidden. The timestamp is left for bindTimestamp to decide.
     */
    private fun resetReceivedViews(holder: ReceivedViewHolder) {
        holder.messageLayout.visibility = View.GONE
        holder.contentText.visibility = View.GONE
        holder.typeImage.visibility = View.GONE
        holder.imagePic.visibility = View.GONE
        holder.lockLayout.visibility = View.GONE
        holder.videoStart.visibility = View.GONE
        holder.voiceLayout.visibility = View.GONE
        holder.tvTipText.visibility = View.GONE
        holder.tvVideoCall.visibility = View.GONE
    }
    /**
     * Hides the sent layout's optional views, including the send-state icon. The sent layout has
     * no lock layout to hide.
     */
    private fun resetSentViews(holder: SentViewHolder){
        holder.messageLayout.visibility = View.GONE
        holder.contentText.visibility = View.GONE
        holder.typeImage.visibility = View.GONE
        holder.imagePic.visibility = View.GONE
        holder.videoStart.visibility = View.GONE
        holder.sendStateImg.visibility = View.GONE
        holder.voiceLayout.visibility = View.GONE
        holder.tvTipText.visibility = View.GONE
        holder.tvVideoCall.visibility = View.GONE
    }
    /**
     * Sent rows have no branch for CallVideoMessage or SystemVoiceMessage, so those rows show only
     * their timestamp.
     */
    private fun bindSentItem(holder: SentViewHolder, position: Int) {
        val item = getItem(position)
        resetSentViews(holder)
        bindSentTimestamp(holder, position)
        // Reset first so that only text rows, which set their own handler below, react to a long
        // press on the whole row.
        holder.itemView.setOnLongClickListener(NoOpLongClickListener)
        when (val content = item.content) {
            is TextMessage -> {
                holder.messageLayout.visibility=View.VISIBLE
                holder.itemView.setOnLongClickListener {
                    listener?.onMessageLongClick(item, holder.messageLayout)
                    true
                }
                bindTextMessage(holder.contentText, content, item)
            }

            is ImageMessage -> {
                holder.imagePic.setOnLongClickListener {
                    listener?.onMessageLongClick(item, holder.messageLayout)
                    true
                }
                bindImageMessage(holder.imagePic, content, true)
            }

            is GiftMessage -> {
                holder.messageLayout.visibility=View.VISIBLE
                bindGiftMessage(holder.contentText, holder.typeImage, content)
            }

            is VideoMessage -> {
                holder.imagePic.setOnLongClickListener {
                    listener?.onMessageLongClick(item, holder.messageLayout)
                    true
                }
                bindVideoMessage(
                    holder.videoStart,
                    holder.imagePic,
                    content
                )
            }

            is VoiceMessage -> {
                bindVoiceMessage(
                    holder.voiceLayout,
                    holder.tvDuration,
                    holder.lottie,
                    holder.ivVoice,
                    content.duration,
                    content.uri,
                    item
                )
            }

            is VideoCallStatusMessage -> {
                bindVideoCallStatus(holder.tvVideoCall, content.callStatus, content.duration)
            }

            is TipsMessage -> {
                holder.tvTipText.visibility = View.VISIBLE
                holder.tvTipText.text = content.content
            }
        }
        // The send-state icon is managed only when broadcasterValid equals 1. Otherwise it stays
        // hidden from resetSentViews.
        if (broadcasterValid != null && broadcasterValid == 1 ) {
            when(item.sentStatus){
                Message.SentStatus.SENDING -> {
                    holder.sendStateImg.visibility = View.VISIBLE
                    holder.sendStateImg.setImageResource(R.drawable.send_ing)
                    // While sending, the icon shows a spinner driven by a rotation animation.
                    holder.sendStateImg.animation= AnimationUtils.loadAnimation(context!!, R.anim.base_anim_rotation)

                }
                Message.SentStatus.SENT -> {
                    // Once sent, the spin is cleared. The icon itself stays hidden because
                    // resetSentViews already hid it.
                    holder.sendStateImg.animation=null
                }
                Message.SentStatus.FAILED -> {
                    holder.sendStateImg.visibility = View.VISIBLE
                    holder.sendStateImg.setImageResource(R.drawable.icon_send_error)
                    holder.sendStateImg.animation=null
                    // Only failed messages show the error icon, and tapping it hands the message
                    // to onResendClick.
                    holder.sendStateImg.setOnClickListener {
                        listener?.onResendClick(item)
                    }
                }
                else -> {
                }
            }

        }

    }

    /**
     * Applies the same header rule as bindTimestamp to the sent layout.
     */
    private fun bindSentTimestamp(holder: SentViewHolder, position: Int) {
        val item = getItem(position)
        var isNeedShow = false
        if (position == 0) {
            isNeedShow = true
        } else {
            val previousItem = getItem(position - 1)
            val previousTime = previousItem.sentTime
            val currentTime = item.sentTime
            isNeedShow = !currentTime.isWithinOneMinute(previousTime)
        }
        if (isNeedShow) {
            holder.timestampText.visibility = View.VISIBLE
            holder.timestampText.text=context!!.formatMessageTime(item.sentTime)
        } else {
            holder.timestampText.visibility = View.GONE
        }
    }

    /**
     * AsyncListDiffer does not diff a resubmitted identical list instance, so a new list is built.
     * runnable is passed as the commit callback and runs once the list containing the new message
     * is committed.
     */
    fun addItem(newItems:Message, runnable: Runnable?) {
        val list2 = mutableListOf<Message>()
        list2.addAll(currentList)
        list2.add(newItems)
        mDiffer.submitList(list2, runnable)
    }

    /**
     * Scans from the last row backwards and replaces the first row whose messageId or sentTime
     * equals the new message's, then returns true. If nothing matches, nothing is submitted and it
     * returns false. For example, with rows of ids 5, 6 and 7 and a new message with id 6, the
     * middle row is replaced. A different id with an equal sentTime also matches, so the later of
     * two rows sharing a timestamp is the one replaced.
     */
    fun updateItem(newItems: Message):Boolean{
        val messageId = newItems.messageId
        val list2 = mutableListOf<Message>()
        list2.addAll(currentList)
        var replace = false
        for (i in list2.size -1  downTo 0){
            if(list2[i].messageId == messageId || list2[i].sentTime == newItems.sentTime ){
                list2.removeAt(i)
                list2.add(i, newItems)
                mDiffer.submitList(list2)
                replace = true
                break
            }
        }
        return replace
    }

    /**
     * The differ treats a null submission as an empty list, and the rows are removed.
     */
    fun clearItems() {
        mDiffer.submitList(null)
    }

    /**
     * Removes the first element that Message.equals matches. If none matches, an unchanged copy is
     * submitted.
     */
    fun removeItem(message: Message) {
        val list = mutableListOf<Message>()
        list.addAll( currentList)
        list.remove(message)
        mDiffer.submitList(list)
    }

    /**
     * Inserts the new messages ahead of the existing rows and keeps their order: [c, d] with [a,
     * b] prepended becomes [a, b, c, d]. The header on c is then decided against b instead of
     * being forced by position 0.
     */
    fun prependItems(newItems: List<Message>) {
        val list = mutableListOf<Message>()
        list.addAll( currentList)
        list.addAll(0, newItems)
        mDiffer.submitList( list)
    }

    override fun getItemCount() = mDiffer.currentList.size

    /**
     * The view type is the raw direction value. onCreateViewHolder maps only RECEIVE to the
     * received layout, and every other value gets the sent layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).messageDirection.value
    }

    /**
     * Holder types other than these two are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReceivedViewHolder -> {
                bindReceivedItem(holder, position)
            }

            is SentViewHolder -> {
                bindSentItem(holder, position)
            }
        }
    }

    /**
     * The adapter's context is taken from the parent here, so it is set before any bind helper
     * needs it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val messageLayoutId = if (viewType == Message.MessageDirection.RECEIVE.value) {
            R.layout.item_chat_received
        } else {
            R.layout.item_chat_sent
        }
        val view = LayoutInflater.from(context)
            .inflate(messageLayoutId, parent, false)
        return if (viewType == Message.MessageDirection.RECEIVE.value) {
            ReceivedViewHolder(view)
        } else {
            SentViewHolder(view)
        }
    }

    /**
     * Views are looked up once per holder. With !!, inflating a layout that lacks any of these ids
     * fails when the holder is created rather than during binding.
     */
    inner class ReceivedViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvVideoCall = itemView.findViewById<TextView>(R.id.message_tv_video_call)!!
        val messageLayout: View = itemView.findViewById(R.id.messageLayout)!!
        val timestampText: TextView = itemView.findViewById(R.id.timestamp)!!
        val contentText: TextView = itemView.findViewById(R.id.tv_chatcontent)!!
        val typeImage: ImageView = itemView.findViewById(R.id.typeImg)!!
        val imagePic: ImageView = itemView.findViewById(R.id.img_pic)!!
        val lockLayout: LinearLayout = itemView.findViewById(R.id.ly_lock)!!
        val videoPrompt = itemView.findViewById<TextView>(R.id.message_tv_video_prompt)!!
        val videoStart = itemView.findViewById<ImageView>(R.id.iconVideo)!!
        val voiceLayout = itemView.findViewById<LinearLayout>(R.id.message_voice_ll)!!
        val tvDuration = itemView.findViewById<TextView>(R.id.tv_duration)!!
        val ivVoice = itemView.findViewById<ImageView>(R.id.message_voice_play)!!
        val lottie = itemView.findViewById<LottieAnimationView>(R.id.message_lottie)!!
        val tvTipText = itemView.findViewById<TextView>(R.id.descTv)!!
    }

    /**
     * Same lookups for the sent layout, which adds sendStateImg and has no lock layout or video
     * prompt.
     */
    inner class SentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvVideoCall = itemView.findViewById<TextView>(R.id.message_tv_video_call)!!
        val messageLayout: View = itemView.findViewById(R.id.messageLayout)!!
        val timestampText: TextView = itemView.findViewById(R.id.timestamp)!!
        val contentText: TextView = itemView.findViewById(R.id.tv_chatcontent)!!
        val typeImage: ImageView = itemView.findViewById(R.id.typeImg)!!
        val imagePic: ImageView = itemView.findViewById(R.id.img_pic)!!
        val videoStart = itemView.findViewById<ImageView>(R.id.iconVideo)!!
        val sendStateImg = itemView.findViewById<ImageView>(R.id.sendStateImg)!!
        val voiceLayout = itemView.findViewById<LinearLayout>(R.id.message_voice_ll)!!
        val tvDuration = itemView.findViewById<TextView>(R.id.tv_duration)!!
        val ivVoice = itemView.findViewById<ImageView>(R.id.message_voice_play)!!
        val lottie = itemView.findViewById<LottieAnimationView>(R.id.message_lottie)!!
        val tvTipText = itemView.findViewById<TextView>(R.id.descTv)!!
    }

    /**
     * Callbacks raised from click handlers set during binding. Each one is invoked only if a
     * listener is set.
     */
    interface MessageActionListener {
        fun onMessageLongClick(item: Message, viewAnchor: View)

        fun onLockedVideoClick(item: Message)

        fun onCallStatusClick()

        /**
         * images holds the conversation's image URIs in list order, and index points at the tapped
         * one.
         */
        fun onImageClick(images: ArrayList<String>, index: Int)

        fun onVideoClick(content: VideoMessage)

        fun onResendClick(item: Message)
    }

    /**
     * Rows are matched by messageId. A matched row rebinds when equals fails or its sentStatus
     * value differs. For example, the same message moving from SENDING to FAILED keeps its row but
     * rebinds, which brings up the error icon.
     */
    class DiffCallback() : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(
            oldItem: Message,
            newItem: Message,
        ): Boolean {
            return oldItem.messageId == newItem.messageId
        }

        override fun areContentsTheSame(
            oldItem: Message,
            newItem: Message,
        ): Boolean {
            return oldItem.equals(newItem)&& oldItem.sentStatus.value == newItem.sentStatus.value
        }
    }

    /**
     * Returns false so the long press is not consumed by the row.
     */
    private object NoOpLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View?) = false
    }

    /**
     * Empty handler that replaces the tap handler a recycled image view may still carry.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
