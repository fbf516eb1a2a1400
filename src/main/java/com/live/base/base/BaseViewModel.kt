/*
 * Base view model that gives views four MyLiveData channels: finish the page, toast a string
 * resource id, toast text, and show or hide loading. BaseActivity observes all four. Each channel
 * is created lazily on first read, and its getter then always returns that same instance. The
 * lifecycle callbacks and onActivityResultData are empty hooks that subclasses override.
 */
package com.live.base.base

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MyLiveData

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleCallbacks {
    /**
     * Lazy, so a channel that is never observed or posted to is never created.
     */
    private val finishActivityLazy by lazy { MyLiveData<Int?>() }
    private val toastIntLazy by lazy { MyLiveData<Int?>() }
    private val toastStringLazy by lazy { MyLiveData<String?>() }
    private val isShowDialogLazy by lazy { MyLiveData<Boolean?>() }

    val app get() = getApplication<Application>()

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * finish current activity
     */
    val finishActivity get() = finishActivityLazy

    /**
     * toast with a string resource id
     */
    val toastInt get() = toastIntLazy

    /**
     * toast with a text
     */
    val toastString get() = toastStringLazy

    /**
     * show or hide the loading dialog
     */
    val showDialog get() = isShowDialogLazy

    /**
     * BaseActivity forwards its onActivityResult here after calling super.
     */
    open fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * [LifecycleCallbacks]
     */
    override fun onCreate() {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onDestroy() {}

    /**
     * Receives every lifecycle event as it happens. The default does nothing.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {}
}
