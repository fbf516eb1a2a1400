/*
 * Wraps MessageApi endpoints as callback-style calls. Each public method takes the MessageApi from
 * RetrofitManager.getInstance(), calls one endpoint, passes the stream through
 * applyAsyncSchedulers and subscribes. The response goes to result, and any Throwable goes to the
 * optional throwable. Results come back in one of two ways: the subscribeNet/subscribeNetList
 * extensions with inline lambdas, or the private Consumer pairs at the bottom. Six of those pairs
 * also call MyDialog.dismissCurrent() after the callback, so a dialog shown before a search, send,
 * read, reward, unblock or lock call closes on either outcome. The Disposable from each subscribe
 * is not stored, so a caller has no handle to cancel a request.
 */
package com.live.module_message.api

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.live.base.bean.Broadcaster
import com.live.base.bean.GiftUid
import com.live.base.bean.MediaEntity
import com.live.base.net.BaseResponse
import com.live.base.net.BaseResponseList
import com.live.base.net.RetrofitManager
import com.live.base.view.MyDialog
import com.live.module_message.model.AliyunKey
import com.live.module_message.model.FollowListModel
import com.live.module_message.model.GetHostListModel
import com.live.module_message.model.User
import com.ralberen.expanding.applyAsyncSchedulers
import com.ralberen.expanding.subscribeNet
import com.ralberen.expanding.subscribeNetList
import io.reactivex.functions.Consumer

/**
 * Being an object, there is one shared instance. It holds no fields besides the instance getter,
 * so calls from different screens share no data here.
 */
object MessageHttpHelper {
    /** Callers reach the object as MessageHttpHelper.instance. */
    val instance: MessageHttpHelper get() = this

    // 更新用户信息
    @SuppressLint("CheckResult")
    fun updateProfile(
        portrait: String,
        nickname: String,
        gender: String,
        birthday: String,
        result: (BaseResponse<Broadcaster>) -> Unit,
        throwable: ((Throwable) -> Unit)? = null
    ) {
        // Only non-empty arguments go into the map, so passing "" leaves that field out of the
        // request. With all four empty, the call is still made with an empty map.
        val map = ArrayMap<String, Any>()
        if (!TextUtils.isEmpty(portrait)) map["portrait"] = portrait
        if (!TextUtils.isEmpty(nickname)) map["nickname"] = nickname
        if (!TextUtils.isEmpty(gender)) map["gender"] = gender
        // The birthday is sent as a Long: "12345" becomes 12345L. A non-numeric value such as
        // "abc" throws NumberFormatException here, on the caller's thread, before any request is
        // made, and it never reaches throwable.
        if (!TextUtils.isEmpty(birthday)) map["birthday"] = java.lang.Long.parseLong(birthday)
        // The filled map goes to getAccountInfo. AccountSuccess and AccountFailure forward the
        // outcome without touching any dialog.
        RetrofitManager.getInstance()[MessageApi::class.java].getAccountInfo(map)
            .applyAsyncSchedulers()
            .subscribe(AccountSuccess(result), AccountFailure(throwable))
    }

    @SuppressLint("CheckResult")
    fun getAliyunKey(
        result: (BaseResponse<AliyunKey>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // The endpoint is always called with the fixed literal "true". Neither outcome dismisses a
        // dialog.
        RetrofitManager.getInstance()[MessageApi::class.java].requestUploadKey("true")
            .applyAsyncSchedulers()
            .subscribe(Aliyun(result), AliyunError(throwable))
    }

    @SuppressLint("CheckResult")
    fun blockUser(
        uid: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // The result arrives through subscribeNet with lambdas. When throwable is null, the error
        // lambda does nothing, so a failure is dropped and result is not called.
        RetrofitManager.getInstance()[MessageApi::class.java].blockUser(uid)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun followUser(
        uid: String,
        kind: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // The uid and kind are forwarded unchanged, with no local check on either.
        RetrofitManager.getInstance()[MessageApi::class.java].followUser(uid, kind)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun getHostList(
        uid: String,
        result: (BaseResponse<GetHostListModel>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // The uid is sent to isFollowing, and its response is typed as GetHostListModel for
        // result.
        RetrofitManager.getInstance()[MessageApi::class.java].isFollowing(uid)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun getFollowedList(
        result: (BaseResponseList<FollowListModel>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // Both arguments are fixed at "0" and "50", so every call sends the identical request and
        // the caller cannot vary them.
        RetrofitManager.getInstance()[MessageApi::class.java].getFollowedList("0", "50")
            .applyAsyncSchedulers()
            .subscribeNetList({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun getFollowerList(
        result: (BaseResponseList<FollowListModel>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // This sends the same fixed "0" and "50" pair as getFollowedList, but to the follower
        // endpoint; the list response goes through subscribeNetList.
        RetrofitManager.getInstance()[MessageApi::class.java].getFollowerList("0", "50")
            .applyAsyncSchedulers()
            .subscribeNetList({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun searchUser(
        text: String,
        result: (BaseResponseList<User>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // The text reaches searchHost as given, with no emptiness check. SearchSuccess and
        // SearchError dismiss the current MyDialog after the callback.
        RetrofitManager.getInstance()[MessageApi::class.java].searchHost(text)
            .applyAsyncSchedulers()
            .subscribe(SearchSuccess(result), SearchError(throwable))
    }

    @SuppressLint("CheckResult")
    fun sendMessage(
        mid: String,
        uid: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)? = null
    ) {
        // The mid and uid go to isMediaLocked. MessageSuccess and MessageError run the callback
        // first and then dismiss the current MyDialog, so result still sees the dialog open.
        RetrofitManager.getInstance()[MessageApi::class.java].isMediaLocked(mid, uid)
            .applyAsyncSchedulers()
            .subscribe(MessageSuccess(result), MessageError(throwable))
    }

    @SuppressLint("CheckResult")
    fun uploadMedia(
        cover: String,
        path: String,
        type: String,
        title: String,
        result: (BaseResponse<MediaEntity>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // All four strings pass through untouched. This pair dismisses no dialog, so a caller that
        // shows one must close it itself.
        RetrofitManager.getInstance()[MessageApi::class.java].addMedia(cover, path, type, title)
            .applyAsyncSchedulers()
            .subscribe(UploadMediaSuccess(result), UploadMediaError(throwable))
    }

    @SuppressLint("CheckResult")
    fun getMediaList(
        idRes: String,
        result: (BaseResponseList<MediaEntity>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // queryMedia receives idRes, "1" and "all". getSelectableMedia differs only by sending
        // "video" as the third argument.
        RetrofitManager.getInstance()[MessageApi::class.java].queryMedia(idRes, "1", "all")
            .applyAsyncSchedulers()
            .subscribeNetList({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun readMessage(
        mid: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)? = null
    ) {
        // The mid goes to likeMedia. The read pair closes the current MyDialog after the callback
        // on both outcomes.
        RetrofitManager.getInstance()[MessageApi::class.java].likeMedia(mid)
            .applyAsyncSchedulers()
            .subscribe(ReadMessageSuccess(result), ReadMessageError(throwable))
    }

    @SuppressLint("CheckResult")
    fun getSelectableMedia(
        idRes: String,
        result: (BaseResponseList<MediaEntity>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // This is the same query as getMediaList, with "video" in place of "all".
        RetrofitManager.getInstance()[MessageApi::class.java].queryMedia(idRes, "1", "video")
            .applyAsyncSchedulers()
            .subscribeNetList({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun rewardMessage(
        mid: String,
        uid: String,
        type: String,
        diamonds: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // All four values, including diamonds, are passed as strings with no local validation. The
        // reward pair dismisses the dialog on both outcomes.
        RetrofitManager.getInstance()[MessageApi::class.java].payForLockedMedia(mid, uid, type, diamonds)
            .applyAsyncSchedulers()
            .subscribe(RewardMessageSuccess(result), RewardMessageError(throwable))
    }

    @SuppressLint("CheckResult")
    fun unblockUser(
        uid: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)? = null
    ) {
        // The uid goes to removeMediaForUser. As with the other dialog-closing pairs, dismissal
        // follows the callback.
        RetrofitManager.getInstance()[MessageApi::class.java].removeMediaForUser(uid)
            .applyAsyncSchedulers()
            .subscribe(UnlockMessageSuccess(result), UnlockMessageError(throwable))
    }

    @SuppressLint("CheckResult")
    fun reportUser(
        uid: String,
        kind: String,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // Like blockUser, this forwards through subscribeNet with lambdas and does no dialog
        // handling.
        RetrofitManager.getInstance()[MessageApi::class.java].reportUser(uid, kind)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { throwable?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun sendGift(
        receiverId: String, giftId: String, quantity: String, diamonds: String,
        result: (BaseResponse<GiftUid>) -> Unit, throwable: ((Throwable) -> Unit)?
    ) {
        // GiftSuccess and GiftError only forward the outcome, leaving any shown dialog open.
        RetrofitManager.getInstance()[MessageApi::class.java].sendGift(receiverId, giftId, quantity, diamonds)
            .applyAsyncSchedulers()
            .subscribe(GiftSuccess(result), GiftError(throwable))
    }

    @SuppressLint("CheckResult")
    fun lockMessage(
        mid: String,
        locked: Boolean,
        result: (BaseResponse<String>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // Unlike updateProfile's map, both keys are always present, and locked is stored as a
        // Boolean rather than as text.
        val map = ArrayMap<String, Any>()
        map["mid"] = mid
        map["locked"] = locked
        RetrofitManager.getInstance()[MessageApi::class.java].setMediaLocked(map)
            .applyAsyncSchedulers()
            .subscribe(LockMessageSuccess(result), LockMessageError(throwable))
    }

    @SuppressLint("CheckResult")
    fun getNewBroadcaster(
        idRes: String,
        result: (BaseResponse<Broadcaster>) -> Unit,
        throwable: ((Throwable) -> Unit)?
    ) {
        // The Broadcaster response comes through subscribeNet, with no dialog handling.
        RetrofitManager.getInstance()[MessageApi::class.java].getBroadcaster(idRes)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { throwable?.invoke(it) })
    }


    /**
     * This is the success side of updateProfile. It passes each emitted response straight to the
     * stored callback.
     */
    private class AccountSuccess(private val success: (BaseResponse<Broadcaster>) -> Unit) : Consumer<BaseResponse<Broadcaster>> {
        override fun accept(t: BaseResponse<Broadcaster>) {
            success.invoke(t!!)
        }
    }

    /**
     * The callback is nullable, but the consumer itself is always supplied to subscribe. With
     * null, the Throwable is discarded here instead of reaching RxJava's unhandled-error path.
     */
    private class AccountFailure(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
        }
    }

    private class Aliyun(private val success: (BaseResponse<AliyunKey>) -> Unit) : Consumer<BaseResponse<AliyunKey>> {
        override fun accept(t: BaseResponse<AliyunKey>) {
            success.invoke(t!!)
        }
    }

    private class AliyunError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
        }
    }

    /**
     * This is used only by searchUser. The callback runs first, then the dialog is dismissed.
     */
    private class SearchSuccess(private val success: (BaseResponseList<User>) -> Unit) : Consumer<BaseResponseList<User>> {
        override fun accept(t: BaseResponseList<User>) {
            success.invoke(t!!)
            // This runs after success, so the dialog stays up while result updates the UI. If
            // success throws, this line is skipped.
            MyDialog.dismissCurrent()
        }
    }

    private class SearchError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
            // This runs even when failure is null, so the dialog closes although the error itself
            // is dropped.
            MyDialog.dismissCurrent()
        }
    }

    /**
     * This serves sendMessage, following the same callback-then-dismiss order as the search pair.
     */
    private class MessageSuccess(private val success: (BaseResponse<String>) -> Unit) : Consumer<BaseResponse<String>> {
        override fun accept(t: BaseResponse<String>) {
            success.invoke(t!!)
            MyDialog.dismissCurrent()
        }
    }

    private class MessageError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
            MyDialog.dismissCurrent()
        }
    }

    /**
     * Unlike the dialog-closing pairs, the upload consumers only forward the outcome.
     */
    private class UploadMediaSuccess(private val success: (BaseResponse<MediaEntity>) -> Unit) : Consumer<BaseResponse<MediaEntity>> {
        override fun accept(t: BaseResponse<MediaEntity>) {
            success.invoke(t!!)
        }
    }

    private class UploadMediaError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
        }
    }

    /**
     * This serves readMessage, in callback-then-dismiss order.
     */
    private class ReadMessageSuccess(private val success: (BaseResponse<String>) -> Unit) : Consumer<BaseResponse<String>> {
        override fun accept(t: BaseResponse<String>) {
            success.invoke(t!!)
            MyDialog.dismissCurrent()
        }
    }

    private class ReadMessageError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
            MyDialog.dismissCurrent()
        }
    }

    /**
     * This serves rewardMessage. Dismissal follows the callback, as in the other closing pairs.
     */
    private class RewardMessageSuccess(private val success: (BaseResponse<String>) -> Unit) : Consumer<BaseResponse<String>> {
        override fun accept(t: BaseResponse<String>) {
            success.invoke(t!!)
            MyDialog.dismissCurrent()
        }
    }

    private class RewardMessageError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
            MyDialog.dismissCurrent()
        }
    }

    /**
     * This serves unblockUser, in callback-then-dismiss order.
     */
    private class UnlockMessageSuccess(private val success: (BaseResponse<String>) -> Unit) : Consumer<BaseResponse<String>> {
        override fun accept(t: BaseResponse<String>) {
            success.invoke(t!!)
            MyDialog.dismissCurrent()
        }
    }

    private class UnlockMessageError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
            MyDialog.dismissCurrent()
        }
    }

    /**
     * This serves sendGift with a GiftUid-typed response and no dialog handling.
     */
    private class GiftSuccess(private val success: (BaseResponse<GiftUid>) -> Unit) : Consumer<BaseResponse<GiftUid>> {
        override fun accept(t: BaseResponse<GiftUid>) {
            success.invoke(t!!)
        }
    }

    private class GiftError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
        }
    }

    /**
     * This serves lockMessage. Here too, the callback runs before dismissCurrent.
     */
    private class LockMessageSuccess(private val success: (BaseResponse<String>) -> Unit) : Consumer<BaseResponse<String>> {
        override fun accept(t: BaseResponse<String>) {
            success.invoke(t!!)
            MyDialog.dismissCurrent()
        }
    }

    /**
     * On failure, the optional callback runs and then the dialog is dismissed, matching
     * LockMessageSuccess.
     */
    private class LockMessageError(private val failure: ((Throwable) -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            failure?.invoke(t)
            MyDialog.dismissCurrent()
        }
    }
}
