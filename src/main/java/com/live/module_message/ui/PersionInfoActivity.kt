/*
 * Shows the profile screen of another user, opened by route with the user id, nickname and image
 * passed as extras. initData injects those extras, sets up two fragment tabs and calls
 * refreshData. refreshData sends three requests that fill the view model's media list, tab type
 * code and broadcaster details. initObservableUI listens to view-model live data for chat, video
 * call, report and follow actions, and each one navigates or sends a request using photoPath. The
 * follow handler treats tabType as a string code and switches it to a paired code once the request
 * succeeds.
 */
package com.live.module_message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.bean.SimpleBroadcaster
import com.live.base.model.BaseModel
import com.live.base.utils.BoxDataManager
import com.live.base.utils.BoxStoreHelper
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.library_communication.CommunicationManager
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.PersionInfoTabBaseBinding
import com.live.module_message.fragment.PersionInfoAlbumFragment
import com.live.module_message.fragment.PersionInfoMomentFragment
import com.live.module_message.utils.showReportDialog
import com.live.module_message.viewmodel.PersionInfoViewModel
import com.ralberen.expanding.showToast
import java.util.ArrayList

@Route(path = "/message/persion")
class PersionInfoActivity : BaseActivity<PersionInfoTabBaseBinding, PersionInfoViewModel>() {
    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_persion_info

    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Stays empty until ARouter.inject runs in initData; it is then used as the target id in every
     * request and route on this screen.
     */
    @Autowired(name = "photoPath")
    @JvmField
    var photoPath: String=""

    @Autowired(name = "nickname")
    @JvmField
    var nickname: String=""

    @Autowired(name = "image")
    @JvmField
    var image: String=""


    /**
     * Filled in initData before the adapter is set, so getCount and getItem read the same two
     * entries.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Loaded lazily because resources cannot be read at construction time; titles are indexed by
     * page position, so the array needs at least as many entries as fragments.
     */
    private val titles: Array<String> by lazy { resources.getStringArray(R.array.mine_tab) }

    // ViewPager适配器
    private inner class FragmentTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
        override fun getItem(position: Int): Fragment = fragments[position]
    }

    /**
     * Sends three independent requests, and their callbacks may arrive in any order.
     */
    private fun refreshData() {
        MessageHttpHelper.instance.getMediaList(photoPath, {
            viewModel?.persionInfo?.refreshLiveData?.value = it!!.data

        }, {
            showToast(this,it!!.message ?: it.toString())
        })


        MessageHttpHelper.instance.getHostList(photoPath, {
            viewModel?.state?.tabType =  it!!.data.state

        }, {
        })


        MessageHttpHelper.instance.getNewBroadcaster(photoPath, {

            // Builds a local copy for storage; the !! on auth, state and gender throws if the
            // response lacks them, and a missing charge or birthday becomes the text "null".
            val    broadcaster= SimpleBroadcaster().also { e ->
                e.uid = it!!.data?.uid
                e.nickname = it.data?.nickname
                e.portrait = it.data?.portrait
                e.auth = it.data?.auth!!
                e.charge = (it.data?.charge).toString()
                e.birthday = (it.data?.birthday).toString()
                e.state = it.data?.state!!
                e.gender = it.data?.gender!!
            }
            val a1 = BoxDataManager.instance.broadcaster
            // Shows loading when either the locally stored broadcaster or the fetched one has auth
            // equal to USER_IS_SHOW.
            viewModel?.state?.loading =(a1?.auth == Broadcaster.USER_IS_SHOW) ||( it!!.data?.auth == Broadcaster.USER_IS_SHOW)
            viewModel?.state?.broadcaster = it!!.data
            viewModel?.state?.chatEnabled = viewModel?.isUidAllowed(broadcaster.auth.toString()) !!
            // Saved only after the view state has been updated from the same response.
            BoxStoreHelper.instance.saveOrUpdateBroadcaster(broadcaster)
        }, {
        })


    }


    override fun initObservableUI() {
        super.initObservableUI()
        // A report_user event closes this screen, whatever value it carries.
        LiveEventBus.get("report_user", Int::class.java).observe(this, Observer {
            this.finish()
        })

        //私信
        viewModel?.persionInfo?.messageLiveData?.observe(this, Observer {
            ARouter.getInstance().build("/message/messageChat").withString("photoPath",photoPath.toString()).withString("nickname",nickname.toString()).withString("image",image).navigation()
        })


        //视频
        viewModel?.persionInfo?.videoLiveData?.observe(this, Observer {
            ARouter.getInstance().build("/video/call").withString("callUid", photoPath).withInt("isCall", 1).navigation()

        })

        //举报
        viewModel?.persionInfo?.reportLiveData?.observe(this, Observer {

            showReportDialog(self,nickname,photoPath)

        })

        //关注
        viewModel?.persionInfo?.followLiveData?.observe(this, Observer {
            // Codes "0" and "2" send "1", otherwise "0" is sent. For example, "1" sends "0" and
            // becomes "0", "3" sends "0" and becomes "2", "0" sends "1" and becomes "1", and "2"
            // sends "1" and becomes "3".
            if(!(viewModel?.state?.tabType.equals("0")) && !(viewModel?.state?.tabType.equals("2"))) {
                MessageHttpHelper.instance.followUser(photoPath ,"0", {

                    if(viewModel?.state?.tabType.equals("1") ){
                        viewModel?.state?.tabType ="0"
                    }else{
                        viewModel?.state?.tabType ="2"
                    }
                    BaseModel().getUseInfo()

                }, {

                })
            }else{
                MessageHttpHelper.instance.followUser(photoPath ,"1", {
                    if(viewModel?.state?.tabType.equals("0") ){
                        viewModel?.state?.tabType ="1"
                    }else{
                        viewModel?.state?.tabType ="3"
                    }

                    // After a successful "1" request, a text message is sent to the target if a
                    // messenger exists.
                    val messenger = CommunicationManager.getInstance().messenger
                    messenger?.sendTextMessage(photoPath,getString(R.string.fouse_message),true)
                    BaseModel().getUseInfo()

                },  {

                })
            }

        })

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            finish()
        }
    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<LinearLayout>(R.id.persion_ll)!!)
        setDarkStatusIcon(this, true)
    }



    override fun initData() {

        // Must run first, because the keyword, the requests and the routes all read photoPath,
        // which is empty until injected.
        ARouter.getInstance().inject(this)
        viewModel?.state?.keyword  = photoPath

        // Tab titles come from the adapter's getPageTitle once the adapter is attached below.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

        // 初始化Fragment列表
        fragments.add(PersionInfoMomentFragment())
        fragments.add(PersionInfoAlbumFragment())

        binding?.viewPager?.adapter = FragmentTabAdapter(supportFragmentManager)

        refreshData()

        /**
         * 头像
         */
        binding?.userInfoBinding?.avatar?.setOnClickListener(View.OnClickListener {
            // Opens the image viewer at index 0 with the avatar as its only URL.
            ARouter.getInstance().build("/message/image").withInt("image_index",0)
                .withStringArrayList("image_urls", arrayListOf( if(image == null) ""  else  image )).navigation()


        })

    }

}
