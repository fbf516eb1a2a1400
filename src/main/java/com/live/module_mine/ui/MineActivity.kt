/*
 * Hosts the personal page as tabs: a TabLayout bound to a ViewPager whose pages come from the
 * fragments list and whose tab labels come from the mine_tab string array. initData fills titles,
 * links the view model's observable to the shared broadcaster, binds the tabs and adds the
 * fragment resolved from the "/Mine/account" route. It then sets TabPagerAdapter, which reads both
 * collections by position.
 */
package com.live.module_mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.live.base.base.BaseActivity
import com.live.base.utils.BoxDataManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.TitleLayout
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.MineActivityBindingBase
import com.live.module_mine.viewModel.MineViewModel

/**
 * 个人主页
 */
@Route(path = "/Mine/mine")
class MineActivity : BaseActivity<MineActivityBindingBase, MineViewModel>() {

    /**
     * 标题
     */
    private lateinit var titles: Array<String>

    /**
     * 管理多个fragment
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<TitleLayout>(R.id.mine_tl_title))
        setDarkStatusIcon(this, true)
    }

    override fun initData() {
        titles = resources.getStringArray(R.array.mine_tab)
        viewModel?.observable?.setBroadcaster(BoxDataManager.instance.broadcaster)
        //让TabLayout和ViewPager相关联
        findViewById<TabLayout>(R.id.mine_tabLayout)?.setupWithViewPager(findViewById<ViewPager>(R.id.mine_viewPage))
        //添加fragment到 activity
        ARouter.getInstance().build("/Mine/account").navigation().let {
            // The route must resolve to a Fragment instance; a null or any other object makes this
            // cast throw. Only this one page is added, so getCount returns 1.
            fragments.add(it as Fragment)
        }
        // The adapter is set after setupWithViewPager. TabLayout rebuilds its tabs when the
        // pager's adapter changes, so the tabs are filled at this point.
        findViewById<ViewPager>(R.id.mine_viewPage)!!.adapter = TabPagerAdapter(supportFragmentManager)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private inner class TabPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm){

        override fun getCount(): Int{
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // titles must have at least as many entries as fragments, or this index throws.
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
