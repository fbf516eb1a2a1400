/*
 * Fetches recommended anchors for a category through the repository and publishes the list to a
 * LiveData that the UI observes. It also offers ready-made navigation actions through ARouter. The
 * repository observer is the only writer of anchorList, so each result from loadAnchors replaces
 * the previous list.
 */
package com.example.module_anchor.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_anchor.bean.AnchorInfo
import com.example.module_anchor.bean.RecommendResponse
import com.example.module_anchor.repository.AnchorRepository
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver

class AnchorFragmentViewModel(application: Application) : BaseViewModel(application) {

    val command by lazy { Command() }
    val liveDatas by lazy { LiveDatas() }

    val repository by lazy { AnchorRepository() }

    /**
     * Each call starts a new fetch. If calls overlap, the response that arrives last decides what
     * anchorList holds.
     */
    fun loadAnchors(category: Int) {
        repository.fetchRecommendations(category, object : BaseObserver<RecommendResponse>() {
            override fun onNext(t: RecommendResponse) {
                // Assigning value uses LiveData.setValue, which must run on the main thread, so
                // this relies on the observer being called there.
                liveDatas.anchorList.value = t.broadcasters
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed page is delivered as null, which stops the spinner.
                liveDatas.anchorList.value = null
            }
        })
    }

    inner class LiveDatas {
        val anchorList by lazy { MutableLiveData<List<AnchorInfo>>() }
    }

    inner class Command {
        /**
         * The uid is sent under the key photoPath. If nickname is nullable, toString turns a null
         * into the text "null" instead of leaving the extra out.
         */
        val starShowAction: (AnchorInfo) -> Unit = { anchor ->
            ARouter.getInstance().build("/message/persion")
                .withString("photoPath", anchor.uid.toString())
                .withString("nickname", anchor.nickname.toString())
                .withString("image", anchor.portrait)
                .navigation()
        }

        val searchAction: () -> Unit = {
            ARouter.getInstance().build("/message/search").navigation()
        }
    }
}
