/*
 * Shows a swipeable full-screen gallery reached through ARouter with a list of image URLs and a
 * starting index. onCreate first lets ARouter fill imageUrls, then builds an adapter that makes
 * one detail fragment per URL. A page listener keeps an "n of total" indicator in sync with the
 * selected page. The current page is saved on recreation and restored in place of the intent's
 * index.
 */
package com.live.module_message.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseAppCompatActivity
import com.live.base.utils.setStatusTransparent
import com.live.module_message.R
import com.live.module_message.fragment.ImageDetailFragment
import com.live.module_message.view.HackyViewPager
import kotlin.jvm.JvmField

@Route(path = "/message/image")
class ImagePagerActivity : BaseAppCompatActivity() {
 private  var  pager:HackyViewPager? = null
 private  var  position = 0
 private  var  indicator:TextView? = null

    /**
     * Set by ARouter.inject from the "image_urls" extra and null when that extra is missing.
     */
    @JvmField
    @Autowired(name = "image_urls")
   var  imageUrls:ArrayList<String>?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_detail_pager)
        setStatusTransparent(this)
        // Must run before the adapter is built below, or the adapter would get null and show zero
        // pages.
        ARouter.getInstance().inject(this)
        position = intent.getIntExtra("image_index",0)

        pager= findViewById<View>(R.id.pager)!! as HackyViewPager
        val adapter:ImagePagerAdapter = ImagePagerAdapter(supportFragmentManager,imageUrls)
        pager!!.adapter = adapter
        indicator = findViewById<View>(R.id.indicator)!! as TextView
        // Shows page 1 first; for another start page, setCurrentItem below fires onPageSelected,
        // which rewrites the text.
        var text = getString(R.string.viewpager_indicator, 1, pager!!.adapter!!.count)
        indicator!!.text = text
        //指定ViewPager页面变化监听器
        pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so with 5 URLs the third page passes 3 and 5.
                var text= getString(R.string.viewpager_indicator, position + 1, pager!!.adapter!!.count)
                indicator!!.text =  text
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // After recreation, the saved page wins over the intent's image_index.
        if (savedInstanceState != null){
           position =  savedInstanceState.getInt("STATE_POSITION")
        }
          pager!!.setCurrentItem(position)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("STATE_POSITION",pager!!.currentItem)
    }

     fun onclick(view: View?){
         finish()
     }


    private inner class ImagePagerAdapter(manager: FragmentManager?, private var imageUrls: ArrayList<String>?) : FragmentPagerAdapter(manager!!) {
        /**
         * Left empty so fragments of pages that scroll out of range are not removed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            //不销毁Fragment
        }

        override fun getCount(): Int {
            // A null list yields zero pages instead of an error.
            return imageUrls?.size?:0
        }

     override  fun getItem(position: Int): Fragment {
        // The list is non-null here because getCount returned a positive size.
        return ImageDetailFragment.newInstance(imageUrls!![position])
    }
}
}
