/*
 * Lists every configured language except the one stored under "language_name" and, once the user
 * confirms a tapped entry, stores that name and applies it. initData builds the list and the click
 * handling. The confirm action calls onLanguageChosen, which either switches locale and service
 * region and then logs out, or switches locale and opens the home route with NavArrivalCallback.
 * MineSetActivity shows the same stored name on its settings screen.
 */
package com.live.module_mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.dialog.a.b
import com.live.base.base.BaseActivity
import com.live.base.language.LanguageConfig
import com.live.base.language.MultiLanguage
import com.live.base.language.ServiceUtils
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.library_utils.SharedPreferencesTools
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.adapter.LanguageAdapter
import com.live.module_mine.databinding.MineLanguageBinding
import com.live.module_mine.viewModel.MineSetViewModel

/**
 * 语言
 */
@Route(path = "/Mine/language")
class LanguageActivity : BaseActivity<MineLanguageBinding, MineSetViewModel>() {

    //其他语言
    private val otherLanguages = ArrayList<String>()

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.mine_cl))
        setDarkStatusIcon(this, true)
    }

    override fun initData() {
        //需要先获取本地语言进行识别页面
        val localLanguage = SharedPreferencesTools.getString("language_name")
        // Example: with three entries in LANGUAGES and one of them equal to the stored name, the
        // list gets two. If the stored name matches none of them, all three are listed.
        LanguageConfig.LANGUAGES.forEach {
            if (localLanguage != it) {//只添加不是当前语言的其他语言
                otherLanguages.add(it)
            }
        }
        findViewById<ListView>(R.id.mine_language_list)!!.adapter = LanguageAdapter(otherLanguages)
        findViewById<ListView>(R.id.mine_language_list)!!.setOnItemClickListener { parent, view, position, id ->
            val language = parent.getItemAtPosition(position) as String
            // The tapped name is formatted into mine_language_switch_tip. The confirm lambda
            // stores the choice and then resolves it.
            b(this).apply {
                setContentText(getString(R.string.mine_language_switch_tip,language))
                setCancelText(getString(R.string.base_cancel))
                setConfirmButton(getString(R.string.base_confirm), {
                    val languageType = MultiLanguage.getLanguageType(language)
                    // The name is stored before the type is checked, so it is saved even when
                    // onLanguageChosen takes neither branch.
                    SharedPreferencesTools.putString2("language_name",language)
                    onLanguageChosen(languageType)
                    true
                })
                show()
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_language_activity
    }

    /**
     * 语言选择回调
     */
    private fun onLanguageChosen(languageType: Int){
        // The service check runs first, so a type that needs a service switch always ends in
        // logout instead of the home route. A type that needs neither switch changes nothing.
        when {
            ServiceUtils.isNeedSwitchService(languageType) -> {
                applyLocale(languageType)
                // The region is derived from the locale for this type, after applyLocale has
                // already set that locale.
                ServiceUtils.setServiceRegion(LanguageConfig.getLocale(this, languageType))
                //处理切区情况
                viewModel?.logout()
            }
            MultiLanguage.isNeedSwitchLanguage(languageType) -> {
                applyLocale(languageType)
                //更新本地语言
                ARouter.getInstance().build("/main/home").navigation(this, NavArrivalCallback())
            }
            else ->{}
        }
    }

    /**
     * 应用本地语言设置
     */
    private fun applyLocale(languageType: Int) {
        MultiLanguage.setLocale(languageType)
        MultiLanguage.setApplicationLanguage(this)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
