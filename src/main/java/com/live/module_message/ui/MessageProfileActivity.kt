/*
 * Lets the signed-in broadcaster edit nickname, gender, age and portrait. initView copies the
 * stored Broadcaster from BoxDataManager into the view-model state. The click handlers wired from
 * the layout (toSex, toAge, toPicture, toUp) and the keyboard send action each send one changed
 * field through updateProfile, passing empty strings for the others. updateProfile uses whichever
 * argument is non-empty to decide what to write back to BoxDataManager. A portrait first goes
 * through startPictureUpload, which fetches an upload key, gives mHandler to AliyunManager and
 * stores uploadPath; message 1200 on mHandler then submits that path as the image.
 */
package com.live.module_message.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.librarypicture.MediaPicker
import com.example.librarypicture.PictureCallback
import com.example.librarypicture.mime.MimeTypes
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.language.ServiceUtils
import com.live.base.model.BaseModel
import com.live.base.net.BaseResponse
import com.live.base.utils.BoxDataManager
import com.live.base.utils.DateUtils
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.MyDialog
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.ProfileBinding
import com.live.module_message.dialog.ActionSheetDialog
import com.live.module_message.model.AliyunKey
import com.live.module_message.model.AliyunManager
import com.live.module_message.utils.ChatChannel
import com.live.module_message.utils.formatFileTimestamp
import com.live.module_message.viewmodel.MessageProfileViewModel
import com.live.base.view.EditViewWithDel

/**
 * 修改个人资料
 */
@Route(path = "/message/my/persion/config")
class MessageProfileActivity : BaseActivity<ProfileBinding, MessageProfileViewModel>() {

    /**
     * Built on the first showAgePicker call and reused afterwards; null until then.
     */
    private var agePicker: OptionsPickerView<String>? = null
    /**
     * Resolved on first use, after the layout is set; the !! throws if the layout has no such
     * view.
     */
    private val ev_searach by lazy { findViewById<EditViewWithDel>(R.id.ev_searach)!! }

    /**
     * Remote object path set by startPictureUpload; it must be non-null before message 1200 is
     * handled, or the !! below throws.
     */
    private var uploadPath: String? = null
    private var uploadEndpoint: String? = null //上传地址
    private var aliyunManager: AliyunManager? = null
    /**
     * Handed to AliyunManager in startPictureUpload; only what 1200 is acted on, sending
     * uploadPath as the image with the other fields empty and without closing the screen.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1200 -> updateProfile(uploadPath!!, "", "", "", false)
            }
        }
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int =
        R.layout.activity_message_profile

    override fun getViewModelId(): Int =
        BR.viewModel


    override fun onInit() {
        StatusBarPadding.applyStatusBarPadding(this, findViewById(R.id.proflie_cl))
        setDarkStatusIcon(this, true)

    }


    override fun initView() {

        // Fields go into state as they stand: nickname into email, portrait into city, birAge into
        // name, and a gender text into bio. With no stored broadcaster nothing is set.
        val broadcaster: Broadcaster? = BoxDataManager.getBroadcaster()
        val nickname = broadcaster?.getNickname()
        nickname?.let {
            viewModel?.state?.email = it
        }
        val portrait = broadcaster?.getPortrait()
        portrait?.let {
            viewModel?.state?.city = it
        }

        val birAge = broadcaster?.getBirAge()
        birAge?.let { viewModel?.state?.name = it }

        broadcaster?.let {
            // Gender 1 shows the boy text and any other value shows the girl text, matching the
            // "1" and "0" codes that toSex sends.
            if (it.getGender() == 1) {
                viewModel?.state?.bio = getString(R.string.base_boy)
            } else {
                viewModel?.state?.bio = getString(R.string.base_girl)
            }
        }
        // Only region 2 caps the nickname at 30 characters; other regions get no length filter
        // here.
        if(ServiceUtils.getServiceRegion()==2){
            ev_searach.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        }
        ev_searach.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
               var b=false
               // Only the send action submits the nickname; every other action returns false and
               // is left to the default handling.
               when(actionId){
                   EditorInfo.IME_ACTION_SEND->{
                       updateProfile("",v?.text.toString(),"","",false)
                       b=true
                   }
               }


                return b
            }

        })



    }

    /**
     * Shows a progress dialog, asks the server for an upload key, then starts the upload; on the
     * failure callback, or when the key reports expire "-1", the dialog is dismissed and nothing
     * is uploaded.
     */
    private fun startPictureUpload(path: String) {
        MyDialog.createDialog(self)
        MessageHttpHelper.getAliyunKey({
            aliyunKeyBean: BaseResponse<AliyunKey> ->
            val bean = aliyunKeyBean.getData()
            val endpoint = bean.getEndpoint().replace("http://", "http://" + bean.getBucket() + ".")
            uploadEndpoint = endpoint
            if (bean.getExpire().equals("-1")) {
                MyDialog.dismissCurrent()
                return@getAliyunKey
            }
            val fName = formatFileTimestamp()
            // The object path is the key's path, then "/media/", a timestamp folder, and the file
            // name ChatChannel derives from the local path with "sendimg.png" as its other
            // argument.
            uploadPath = bean.getPath() + "/media/" + fName + "/" + ChatChannel.getFileName(
                "sendimg.png",
                path
            )
            aliyunManager = AliyunManager(
                mHandler, self, bean,
                2
            )
            // AliyunManager is told not to show its own upload dialog; the dialog opened at the
            // top of this method is not dismissed on this path.
            aliyunManager?.setShowUploadDialog(false)
            aliyunManager?.uploadFie(path, uploadPath)
        }, { MyDialog.dismissCurrent() })
    }


    override fun onPause() {
        super.onPause()
        //处理广播员
        val model = BaseModel()
        model.getUseInfo()
    }



    fun onBack(v: View) {

        finish()
    }

    fun toAge(v: View) {
        // Taps repeated inside the rapid-click window are ignored, so only one picker opens.
        if (DateUtils.isRapidClick()) return
        showAgePicker()
    }

    /**
     * 打开选择器
     */
    fun showAgePicker() {
        val content: Array<String> = resources.getStringArray(R.array.age)
        // The first call builds the picker; later calls only reload the options and show it again.
        if (agePicker == null) {

            agePicker = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, com.bigkoo.pickerview.listener.OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                var time = "";
                // Each entry of R.array.age must parse as an integer, or toInt throws
                // NumberFormatException. The picked entry is shown in state.name, and
                // DateUtils.getYearStart of it is sent as the age field; choosing "25", for
                // example, sends getYearStart(25).
                viewModel?.state?.name = content[options1]
                time = DateUtils.getYearStart(content[options1].toInt())

                updateProfile("", "", "", DateUtils.getYearStart(
                    viewModel?.state?.name!!.toInt()),false)

            }).setTitleText("Age")
                .setCancelText("Cancle")
                .setSubmitText("Done")
                .setTitleSize(14)
                .setContentTextSize(14)
                .setDividerColor(0xFF888888.toInt())
                .setSelectOptions(0, 1)
                .setBgColor(0xFFFFFFFF.toInt())
                .setTitleBgColor(0xFFFFFFFF.toInt())
                .setTitleColor(0xFFFFFFFF.toInt())
                .setCancelColor(0xFF0000FF.toInt())
                .setSubmitColor(0xFF0000FF.toInt())
                .setTextColorCenter(0xFF000000.toInt())
                .isCenterLabel(true)
                .isDialog(false).build()

            agePicker?.setPicker(content.toMutableList())
            agePicker?.show()
            return
        }
        // Options are reloaded on every show, so the list follows the current resources.
        agePicker?.setPicker(content.toMutableList())

        agePicker?.show()
    }



    /**
     * 修改个人资料
     */
    fun updateProfile(img:String,
        nickName: String,
        sex:String,
        age:String,
        isNeedFish:Boolean) {
        // Each caller passes exactly one non-empty field. The progress dialog closes as soon as
        // any response arrives, before the result is checked.
        MyDialog.createDialog(this)
        MessageHttpHelper.updateProfile(
            img,
            nickName,
            sex,
            age,
            { block: BaseResponse<Broadcaster> ->
            val birthday = block.getData().getBirthday()

            MyDialog.dismissCurrent()
            // Only result 0 updates the local copy. Nickname wins if set; otherwise, with sex
            // empty, the age string itself is stored as the birthday; otherwise the gender
            // returned by the server is stored. An image-only call saves nothing locally. Each
            // branch needs a stored broadcaster, or the !! throws.
            if (block.getResult() == 0) {


                if (!TextUtils.isEmpty(nickName)) {
                    val broadcaster: Broadcaster? = BoxDataManager.getBroadcaster()
                    broadcaster?.setNickname(block.getData().getNickname())
                    BoxDataManager.saveBroadcaster(broadcaster!!)
                } else if (TextUtils.isEmpty(sex)) {
                    if (!TextUtils.isEmpty(age)) {
                        val broadcaster: Broadcaster? = BoxDataManager.getBroadcaster()
                        broadcaster?.setBirthday(age)
                        BoxDataManager.saveBroadcaster(broadcaster!!)
                    }
                } else {

                    val broadcaster: Broadcaster? = BoxDataManager.getBroadcaster()
                    broadcaster?.setGender(block.getData().getGender())
                    BoxDataManager.saveBroadcaster(broadcaster!!)
                }


            }
            // The screen closes after any response, successful or not.
            if (isNeedFish){
                finish()
            }

        })
    }

    /**
     * Both the gallery and camera items take only the first returned path, show it at once through
     * state.city, then upload it; an empty or null result does nothing.
     */
    fun toPicture(v: View) {
        if (DateUtils.isRapidClick()) return
        val actionSheetDialog = ActionSheetDialog(self)


        actionSheetDialog.builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(resources.getText(R.string.Gallery).toString(), ActionSheetDialog.SheetItemColor.Blue,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        MediaPicker(this@MessageProfileActivity, MimeTypes.ofImage())
                            .compressEnabled(true) //启动压缩

                            .cropEnabled(true) // 设置为裁剪模式
                            .countable(true)
                            .maxSelectable(80)
                            .start(object : PictureCallback<String> {
                                override fun onResult(paths: List<String>?) {

                                    if (paths != null && paths.size > 0) {
                                        val imgPath: String? = paths[0] as String?
                                        if (imgPath != null) {
                                            viewModel?.state?.city = imgPath
                                            startPictureUpload(imgPath)
                                        }


                                    }
                                }
                            })


                    }
                }).addSheetItem(resources.getString(R.string.camera).toString(), ActionSheetDialog.SheetItemColor.Blue,
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    MediaPicker(this@MessageProfileActivity, MimeTypes.ofImage())
                        .compressEnabled(true)  //压缩
                        .cropEnabled(true) // 设置为裁剪模式

                        .maxSelectable(80)
                        .capture(true)
                        .start(object : PictureCallback<String> {
                            override fun onResult(paths: List<String>?) {

                                if (paths != null && paths.size > 0) {
                                    val picPath = paths[0] as String?

                                    picPath?.let {
                                        viewModel?.state?.city = it
                                        startPictureUpload(it)
                                    }
                                }

                            }

                        })


                }
            })
            .show()

    }

    /**
     * Boy sends "1" and girl sends "0" as the sex argument, so updateProfile takes its gender
     * branch and stores the gender the server returns.
     */
    fun toSex(v: View) {
        if (DateUtils.isRapidClick()) return

        val actionSheetDialog = ActionSheetDialog(self)


        actionSheetDialog.builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(resources.getString(R.string.base_boy).toString(), ActionSheetDialog.SheetItemColor.Blue,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {

                        viewModel?.state?.bio = getString(R.string.base_man,getString(R.string.base_boy))
                        updateProfile("", "","1","",false)
                    }
                }).addSheetItem(resources.getText(R.string.base_girl).toString(), ActionSheetDialog.SheetItemColor.Blue,
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    viewModel?.state?.bio = getString(R.string.base_woman,getString(R.string.base_girl))
                    updateProfile("", "","0","",false)

                }
            })
            .show()



    }

    /**
     * Sends the typed nickname and closes the screen after the response; with an empty field every
     * argument is empty, so nothing is saved locally but the screen still closes.
     */
    fun toUp(v: View) {
        val inputNickName = ev_searach
        updateProfile("", inputNickName.text.toString(),"","",true)

    }
}
