/*
 * Shows the account screen as a fragment, despite the Activity name, with rows for diamonds,
 * followers, settings, WhatsApp and phone number. It fills in each row's icon and label, then
 * keeps the number views in fields. observeViewModel then writes to those fields whenever the view
 * model's broadcaster value changes. The WhatsApp row works through the view model: a gotoWhatsApp
 * emission opens an external WhatsApp chat link built from stored preferences. The lateinit fields
 * are written in initView and read by the observer, so initView has to run before the first
 * broadcaster value arrives.
 */
package com.live.module_mine.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.base.base.BaseFragment
import com.live.base.config.SystemConfig
import com.live.library_utils.SharedPreferencesTools
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.MineAccountFragmentBindingBase
import com.live.module_mine.viewModel.MineAccountViewModel
import com.ralberen.expanding.isNotEmpty

@Route(path = "/Mine/account")
class AccountActivity : BaseFragment<MineAccountFragmentBindingBase, MineAccountViewModel>() {

    /**
     * Set in initView and updated with the broadcaster's deposit on each change.
     */
    private lateinit var tvDiamondNumber: TextView

    private lateinit var tvFollowerNumber: TextView

    private lateinit var tvPhoneNumber: TextView

    private lateinit var tvBindGift: TextView

    /**
     * Looked up by the id mine_iv_diamond inside the phone-number row, and shown or hidden
     * together with tvBindGift.
     */
    private lateinit var tvIcon: View

    /**
     * 获取布局ID。
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.mine_account_fragment

    /**
     * 提供 Data Binding 的 ViewModel ID。
     */
    override fun getViewModelId(): Int = BR.viewModel

    /**
     * 初始化展示的设置项文字。
     */
    override fun initView() {
        // Every included row reuses the same child ids (mine_tv_name, mine_iv_icon,
        // mine_tv_number), so each lookup first finds the include container and then searches only
        // inside it. The `!!` throws if the layout lacks either view. The diamond row gets only
        // its label here, not an icon.
        requireView().findViewById<View>(R.id.mine_include_diamond)!!.findViewById<TextView>(R.id.mine_tv_name)!!.text =
            getString(R.string.mine_account_diamond)
        tvDiamondNumber =
            requireView().findViewById<View>(R.id.mine_include_diamond)!!.findViewById(R.id.mine_tv_number)!!

        requireView().findViewById<View>(R.id.mine_include_follower)!!.findViewById<ImageView>(R.id.mine_iv_icon)!!
            .setImageResource(R.mipmap.mine_icon_follower)
        requireView().findViewById<View>(R.id.mine_include_follower)!!.findViewById<TextView>(R.id.mine_tv_name)!!.text =
            getString(R.string.mine_account_follower)
        tvFollowerNumber =
            requireView().findViewById<View>(R.id.mine_include_follower)!!.findViewById(R.id.mine_tv_number)!!


        requireView().findViewById<View>(R.id.mine_include_set)!!.findViewById<ImageView>(R.id.mine_iv_icon)!!
            .setImageResource(R.mipmap.mine_icon_set)
        requireView().findViewById<View>(R.id.mine_include_set)!!.findViewById<TextView>(R.id.mine_tv_name)!!.text =
            getString(R.string.mine_account_set)

        requireView().findViewById<View>(R.id.mine_include_whatApp)!!.findViewById<ImageView>(R.id.mine_iv_icon)!!
            .setImageResource(R.mipmap.mine_icon_whats_app)
        requireView().findViewById<View>(R.id.mine_include_whatApp)!!.findViewById<TextView>(R.id.mine_tv_name)!!.text =
            getString(R.string.mine_account_what_app)

        requireView().findViewById<View>(R.id.mine_include_phone_number)!!.findViewById<ImageView>(R.id.mine_iv_icon)!!
            .setImageResource(R.mipmap.mine_icon_phone_number)
        requireView().findViewById<View>(R.id.mine_include_phone_number)!!.findViewById<TextView>(R.id.mine_tv_name)!!.text =
            getString(R.string.mine_account_phone_number)
        // The last three fields all come from the phone-number row, because that row alone has the
        // bind-gift text and the diamond icon.
        tvPhoneNumber =
            requireView().findViewById<View>(R.id.mine_include_phone_number)!!.findViewById(R.id.mine_tv_number)!!
        tvBindGift =
            requireView().findViewById<View>(R.id.mine_include_phone_number)!!.findViewById(R.id.mine_tv_bind_gift)!!
        tvIcon =
            requireView().findViewById<View>(R.id.mine_include_phone_number)!!.findViewById(R.id.mine_iv_diamond)!!
    }

    /**
     * 订阅广播员信息，及时刷新钻石与粉丝数量。
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // 观察广播员信息更新
        viewModel?.broadcaster?.observe(this, Observer { broadcaster ->
            tvDiamondNumber.text = broadcaster?.deposit.toString()
            tvFollowerNumber.text = broadcaster?.likeCount.toString()
            // A null or zero totalInpour is treated as 0, so the phone row is neither made visible
            // nor changed. For example, totalInpour 0 skips the block, while 5 shows the row and
            // picks one of the two branches below.
            if ((broadcaster?.totalInpour ?: 0L) > 0L) {
                requireView().findViewById<View>(R.id.mine_include_phone_number)!!.visibility = View.VISIBLE
                // Uses the isNotEmpty extension imported from com.ralberen.expanding on the
                // nullable phone.
                if (broadcaster?.phone.isNotEmpty()) {
                    tvBindGift.visibility = View.GONE
                    tvIcon.visibility = View.GONE
                    // The phone is formatted into the login_sign_area string resource, and the
                    // gift prompt and icon are hidden.
                    tvPhoneNumber.text = getString(R.string.login_sign_area, broadcaster?.phone)
                    // Records on the view model whether a phone was found in this update. The else
                    // branch sets it back to false, so it always matches the latest broadcaster
                    // value.
                    viewModel?.phoneBound = true
                } else {
                    tvBindGift.visibility = View.VISIBLE
                    tvBindGift.text = broadcaster?.bindPhoneNumberGift
                    tvIcon.visibility = View.VISIBLE
                    tvPhoneNumber.text = getString(R.string.mine_account_bind_phone_number_prompt)
                    viewModel?.phoneBound = false
                }
            }
        })
        // Each emission of gotoWhatsApp opens the chat once, and the emitted value is ignored.
        viewModel?.gotoWhatsApp?.observe(this) {
            openWhatsApp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openWhatsApp() {
        // User id and nickname fall back to "" when not stored. The WhatsApp number is read with
        // getString, which has no default given here.
        val userId = SharedPreferencesTools.getStringOrDefault("my_userid", "")
        val nickname = SharedPreferencesTools.getStringOrDefault("nick_name", "")
        val mobile=SharedPreferencesTools.getString("SP_WHATSAPP")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // 打开 WhatsApp 聊天，预填应用信息、用户ID和昵称
        val url =
            String.format(
            "https://wa.me/%s?text=%s",
            mobile,
            Uri.encode(SystemConfig.getApplicationInfo() + "\nID: " + userId + " \nName:" + nickname)
            )
        val uri: Uri = Uri.parse(url)
        intent.data = uri
        startActivity(intent)
    }
}
