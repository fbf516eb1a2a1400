/*
 * Shows the user's own profile as a three-tab pager and lets them add a photo or a video to their
 * media, uploading it to Aliyun storage and then registering it with the server. A picked photo
 * goes straight to uploadPicture. A picked video is thumbnailed, compressed, uploaded, then its
 * cover is uploaded, and only after that is the pair sent through uploadToServer. The steps hand
 * off through messageHandler, which is given to each AliyunManager, and through shared path fields
 * that each step fills in for the next. Cached profile data from BoxDataManager is pushed into the
 * view model on start, on restart and on every "message_system" event.
 */
package com.live.module_message.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.base.BaseApp
import com.live.base.bean.MediaEntity
import com.live.base.net.BaseResponse
import com.live.base.net.BaseResponseList
import com.live.base.utils.BoxDataManager
import com.live.base.utils.ChannelRegistry
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.MyDialog
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.PersionInfoBaseBinding
import com.live.module_message.GalleryConfig
import com.live.module_message.fragment.MyPersionInfoAlbumFragment
import com.live.module_message.fragment.MyPersionInfoMomentFragment
import com.live.module_message.model.AliyunKey
import com.live.module_message.model.AliyunManager
import com.live.module_message.utils.ChatChannel
import com.live.module_message.utils.PermissionCallback
import com.live.module_message.utils.buildUploadFileName
import com.live.module_message.utils.formatFileTimestamp
import com.live.module_message.utils.getVideoThumbnail
import com.live.module_message.utils.showReportDialog
import com.live.module_message.utils.showUploadDialog
import com.live.module_message.view.MessageToast
import com.live.module_message.viewmodel.PersionInfoViewModel
import com.ralberen.expanding.showToast
import com.ralberen.expanding.showToastText
import com.vincent.videocompressor.VideoCompress
import java.util.Date

@Route(path = "/message/my/persion")
class MyPersionInfoActivity: BaseActivity<PersionInfoBaseBinding,PersionInfoViewModel>() {
    override fun getVariableId() = BR.viewModel
    /**
     * These three fields feed the chat, call and report navigation; the report path force-unwraps
     * chatTitle and targetUid, so neither may be null when a report fires.
     */
    var targetAvatar: String? = ""
    var targetUid: String? = ""
    var chatTitle: String? = ""
    private val titles by lazy { resources.getStringArray(R.array.mine_tab) }
    /**
     * Only photo uploads keep their manager here; the video and cover uploads build local
     * managers.
     */
    private var  uploadManager: AliyunManager?=null
    private val fragments = ArrayList<Fragment>()
    /**
     * Set by uploadPicture and read later by the handler's photo branch when the storage upload
     * completes.
     */
    private var remoteImagePath: String? = null
    private var localImagePath: String? = null
    private var endpointUrl: String? = null

    /**
     * Remote cover path, set in uploadCover and later sent as the cover argument of the video
     * registration.
     */
    private var aliyunImagePath:String?=null
    private var remoteVideoPath:String?=null
    /**
     * Holds the original video path first and is replaced by the compressed file's path once
     * compression succeeds.
     */
    private var localVideoPath: String? = null

    private var videoName: String?=null
    private var coverPath: String?=null
    private var coverName: String?=null
    var progressDialog: ProgressDialog?=null
    /**
     * Stored by uploadVideoFile and reused by uploadCover, so the cover upload relies on a video
     * key fetch having happened first.
     */
    var aliyunKey: AliyunKey? = null
    /**
     * Despite its name, this holds the video flag from the last pick, and the handler uses it to
     * choose between the video and photo branches.
     */
    var permissionGranted = false
    private var messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Maps arg1 into the upper half of the bar: 40 gives 70, and 41 also gives 70
                    // because of integer division.
                    progressDialog?.progress =
                        msg.arg1 / 2 + 50
                }
                // Completion message. In the video branch arg1 says which upload finished: 1 is
                // the video, 2 is the cover, matching the number each manager is built with. The
                // photo branch ignores arg1 and registers the image straight away.
                1200 -> {//上传成功
                    if (permissionGranted) {
                        progressDialog?.hide()
                        val type =msg.arg1
                        if (type==1){ //视频上传完成，再上传封面
                            progressDialog?.hide()
                            MyDialog.createDialog(self!!)
                            uploadCover()
                        }else if (type==2){
                            uploadToServer(aliyunImagePath!!,remoteVideoPath!!,"video", videoName!!)//封面上传完成，提交到服务器
                        }
                    } else {
                        // 照片上传成功，绑定服务器
                        uploadToServer("",remoteImagePath!!, "photo", localImagePath!!)
                    }
                }
            }
        }
    }
    private fun uploadCover(){
        // The cover goes into the same "/auth/" folder as the video, under the timestamped name
        // chosen at pick time.
        aliyunImagePath = aliyunKey?.path + "/auth/" + coverName
        val manager = AliyunManager(messageHandler, self,aliyunKey, 2)
        manager.setShowUploadDialog(false)
        manager.setUploadType(2)
        manager.uploadFie(coverPath,aliyunImagePath)
    }
    private fun uploadPicture(path: String?){
        MessageHttpHelper.getAliyunKey({ info: BaseResponse<AliyunKey> ->
            var endPoint: String = info.data!!.endpoint
            val bucket = info.data!!.bucket
            endPoint = endPoint.replace("http://", "http://$bucket.")
            endpointUrl = endPoint
            // An expire value of "-1" uploads nothing and just closes the loading dialog.
            if (info.data!!.expire != "-1") {
                val time = formatFileTimestamp()
                // Photos go under "/media/<timestamp>/", unlike videos and covers, which use
                // "/auth/".
                remoteImagePath =
                    info.data!!.path + "/media/" + time + "/" + buildUploadFileName("sendimg.png")
                uploadManager =
                    AliyunManager(messageHandler, self, info.data!!, 2)
                uploadManager?.setShowUploadDialog(false)
                uploadManager?.uploadFie(path, remoteImagePath)
            } else {
                MyDialog.dismissCurrent()
            }
        }) { MyDialog.dismissCurrent() }
    }
    fun uploadToServer(cover: String, path: String, type: String, title: String){
        MessageHttpHelper.uploadMedia(cover,path, type, title, { info: BaseResponse<MediaEntity> ->
            progressDialog?.dismiss()
            val data ="aliyunImgPath${aliyunImagePath}aliyunVideoPath${remoteVideoPath}videoName$videoName"

            // Result 0 means the media was accepted and 35 shows the under-review notice; any
            // other code only closes the loading dialog.
            when (info.result) {
                0 -> { //文件上传成功
                    // Marked as uploaded before it is published to the album observer and cached
                    // locally.
                    info.data!!.isLoadup=true
                    viewModel?.persionInfo?.refreshImageLiveData?.value = info.data
                    BoxDataManager.saveMediaEntity(info.data)
                }
                35 -> MessageToast.show(
                    self,
                    R.string.under_review_tips
                )
                else -> {
                    // The early return skips the shared dismiss below, so the dialog is closed
                    // here instead.
                    MyDialog.dismissCurrent()
                    return@uploadMedia
                }
            }
            MyDialog.dismissCurrent()
        }) { MyDialog.dismissCurrent() }
    }
    fun uploadVideoFile(){
         MessageHttpHelper.getAliyunKey({ info: BaseResponse<AliyunKey> -> //阿里云的key
                aliyunKey = info.data
                // Built from videoName, which was set when the video was picked, so it matches the
                // name later sent to the server.
                remoteVideoPath =
                    aliyunKey?.path+ "/auth/" + videoName //获取到视频的阿里云地址
                val manager = AliyunManager(
                    messageHandler,
                    self, aliyunKey, 1
                )
                manager.setShowUploadDialog(true)
                manager.uploadFie(localVideoPath, remoteVideoPath) //开始上传
            }) { showToast(this@MyPersionInfoActivity, R.string.error_http) }
    }
    override fun initObservableUI() {
        super.initObservableUI()
        viewModel?.persionInfo?.messageLiveData?.observe(this) {
                // targetUid is passed under both the "photoPath" and "nickname" keys.
                ARouter.getInstance().build("/message/messageChat").withString("photoPath", targetUid.toString())
                    .withString("nickname", targetUid.toString())
                    .withString("image", targetAvatar).navigation()
            }
        viewModel?.persionInfo?.videoLiveData?.observe(this) {
                ARouter.getInstance().build("/video/call").withString("callUid", targetUid)
                    .withInt("isCall", 1).navigation()
            }
        viewModel?.persionInfo?.reportLiveData?.observe(this) {
                showReportDialog(self,chatTitle!!, targetUid!!)
            }
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            finish()
        }
    }
    override fun initStatusBar() {
        val rootLayout = findViewById<LinearLayout>(R.id.my_persion_ll)!!
        StatusBarPadding.applyStatusBarPadding(this, rootLayout)
        setDarkStatusIcon( this, true)
    }

    override fun initData() {
        // Links the tabs to the pager; page titles come from TabPagerAdapter once it is set below.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        fragments.add(MyPersionInfoMomentFragment())
        fragments.add(MyPersionInfoAlbumFragment())
        // The cast throws if the route does not yield a Fragment.
        val MyFragment = ARouter.getInstance().build("/Mine/account").navigation() as Fragment
        fragments.add(MyFragment)
        binding?.viewPager?.adapter=  TabPagerAdapter(supportFragmentManager)
        loadUserInfo()
        viewModel?.persionInfo?.uploadPictureLiveData?.observe(this) {
            val dialog = self!!
            showUploadDialog(dialog,object : PermissionCallback{
                override fun onResult(path: MutableList<String>?, video: Boolean) {
                    // Recorded before any async work so the handler can later tell which upload
                    // flow is running.
                    permissionGranted=video
                    if (video) {
                        // Only the first returned path is used, in both the video and the photo
                        // branch.
                        val videoPath = path?.get(0) //第一个为原始视频的路径
                        if (videoPath != null) {
                            localVideoPath =videoPath  //原始视频的路径
                            // The cover file name uses the pick time in milliseconds; the video
                            // name uses the same clock plus the stored user id.
                            coverName = "${System.currentTimeMillis()}_cover.jpg"
                            coverPath = ChatChannel.buildCoverPath(coverName!!) //封面的默认路径
                            val uid = SharedPreferencesTools.getString("my_userid")
                            videoName = "${Date().time}_${uid}.mp4"
                            //获取封面
                            val coverImg = getVideoThumbnail(localVideoPath!!,2)
                            //保存封面
                            ChannelRegistry.saveToFile(coverPath!!, ChatChannel.saveCover(coverImg))
                            // The thumbnail is written to coverPath before compression starts, so
                            // it exists by the time uploadCover runs.
                            val dialog = self!!
                            // The compressed copy gets a time-based name in the cache folder, so
                            // repeated picks do not overwrite each other.
                            val savePath = ChatChannel.cachePath + "/compress_" + Date().time + "mine.mp4"
                            compressVideo(dialog, localVideoPath!!, savePath) //压缩上传
                        }
                    }else{
                        val photoPath = path?.get(0) //原始照片的路径
                        if (photoPath != null) { //判断路径
                            // The resolved local path is what the handler later sends as the title
                            // of a photo registration.
                            localImagePath =
                                ChatChannel.resolveLocalPath(
                                    GalleryConfig.INSTANCE.getGalleryName(),
                                    photoPath
                                )
                            MyDialog.createDialog(self)
                            uploadPicture(photoPath)
                        }
                    }
                }
            })
        }
         LiveEventBus.get<Any>("message_system").observe(this) { //系统信息
                val uid = SharedPreferencesTools.getString("my_userid")
                // The stored user id is force-unwrapped, so the event throws if none is saved.
                MessageHttpHelper.getMediaList(uid!!,{ info: BaseResponseList<MediaEntity> ->
                    viewModel?.persionInfo?.refreshMyselfLiveData?.value=info.data
                    BoxDataManager.saveMediaEntities(info.data)
                    loadUserInfo()
                    MyDialog.dismissCurrent()
                }) { MyDialog.dismissCurrent() }
            }
        // Opens the third tab, the routed account fragment, by default.
        binding?.viewPager?.setCurrentItem(2)
    }
    private inner class TabPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getCount() = fragments.size
            /**
             * Indexed by the same positions as fragments, so the mine_tab array needs at least as
             * many entries as there are fragments.
             */
            override fun getPageTitle(position: Int): CharSequence? = titles.get(position)
            override fun getItem(position: Int): Fragment = fragments[position]
    }
    override fun getLayoutId(savedInstanceState: Bundle?)= R.layout.activity_my_persion_info
    override fun onRestart() {
        super.onRestart()
        loadUserInfo()
    }
    private fun loadUserInfo() {
        val info = BoxDataManager.broadcaster
        viewModel?.state?.broadcaster =info
        // The keyword is only replaced when the cached broadcaster has a uid.
        info?.uid?.let { viewModel?.state?.keyword = it }
        viewModel?.persionInfo?.refreshMyselfLiveData?.value=BoxDataManager.allMediaEntities
    }

    fun compressVideo(mContext: Context, filepath: String, compressPath: String) {
        // The dialog is created as a spinner but switched to the horizontal style before show, so
        // it displays a 0–100 bar.
        progressDialog = ProgressDialog(mContext, ProgressDialog.STYLE_SPINNER)
        progressDialog?.setCancelable(false)
        progressDialog?.setMax(100)
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog?.show()
        // With an empty path the dialog closes at once and neither compression nor upload starts.
        if (TextUtils.isEmpty(filepath)) {
            progressDialog?.dismiss()
            return
        }
        VideoCompress.compressVideoMedium(filepath, compressPath, object :
            VideoCompress.CompressListener {
            override fun onProgress(percent: Float) {
                progressDialog?.setProgress(percent.toInt()) //压缩进度
            }
            override fun onStart() {}
            override fun onSuccess() {
                progressDialog?.dismiss()
                // The upload reads localVideoPath, so it must point at the compressed file before
                // uploadVideoFile is called.
                localVideoPath =compressPath  //压缩后视频的路径
                uploadVideoFile()//压缩完毕后开始上传
            }

            override fun onFail() {
                progressDialog?.dismiss()
                showToastText(this@MyPersionInfoActivity,getString(R.string.video_upload_faild))
            }
        })

    }
}
