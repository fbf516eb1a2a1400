/*
 * Gathers picker options through chained setters and starts a pick through a headless
 * MediaFragment. The constructor resets the shared PickerConfig and stores the mime types, and
 * every setter writes into that same shared instance. start fetches or adds the fragment and
 * passes it the callback, and the fragment reads the config at that moment.
 */
package com.example.librarypicture

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zhihu.matisse.MimeType

class MediaPicker constructor(activity: FragmentActivity, mimeTypes: Set<MimeType>) {

    private val tag = MediaPicker::class.java.simpleName
    private val fragmentProvider: Provider<MediaFragment>?
    private var config: PickerConfig?


    private fun findFragment(fragmentManager: FragmentManager): MediaFragment? {
        // The tag is the class's simple name, so a fragment already added to this activity,
        // including one retained across a configuration change, is reused instead of added twice.
        return fragmentManager.findFragmentByTag(tag) as MediaFragment?
    }


    fun interface Provider<V> {
        fun get(): V
    }


    fun maxSelectable(maxSelectable: Int): MediaPicker {
        config?.setCompressQuality(maxSelectable)
        return this
    }


    fun start(callback: PictureCallback<String>?) {
        fragmentProvider!!.get().selectMedia(callback)
    }

    fun compressEnabled(compressEnabled: Boolean): MediaPicker {
        config?.setCompressEnabled(compressEnabled)
        return this
    }


    fun cropEnabled(cropEnabled: Boolean): MediaPicker {
        config?.setCropEnabled(cropEnabled)
        return this
    }

    fun countable(countable: Boolean): MediaPicker {
        config?.setCountable(countable)
        return this
    }

    fun skipCrop(skipCrop: Boolean): MediaPicker {
        config?.setSkipCrop(skipCrop)
        return this
    }

    fun capture(capture: Boolean): MediaPicker {
        config?.setCapture(capture)
        return this
    }


    private fun getOrCreateFragment(fragmentManager: FragmentManager): MediaFragment {
        var fragment = findFragment(fragmentManager)
        if (fragment == null) {
            fragment = MediaFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(fragment, tag)
            // commitNow attaches the fragment synchronously, so selectMedia can launch the gallery
            // or camera straight away.
            transaction.commitNow()
        }
        return fragment
    }

    private fun createFragmentProvider(fragmentManager: FragmentManager): Provider<MediaFragment> {
        return object : Provider<MediaFragment> {
            /**
             * Cached per MediaPicker, so later start calls skip the fragment manager lookup.
             */
            private var fragment: MediaFragment? = null
            @Synchronized
            override fun get(): MediaFragment {
                if (fragment == null) {
                    fragment = getOrCreateFragment(fragmentManager)
                }
                return fragment!!
            }
        }
    }

    init {
        val fragmentManager = activity.supportFragmentManager
        fragmentProvider = createFragmentProvider(fragmentManager)
        config = PickerConfig.create()
        config?.setMimeTypes(mimeTypes)
    }


}
