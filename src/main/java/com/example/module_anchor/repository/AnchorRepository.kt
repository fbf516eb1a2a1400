/*
 * Requests one page of recommended anchors from AnchorApi and passes it through RxHelper's two
 * transformers. The caller's observer then receives the result.
 */
package com.example.module_anchor.repository

import com.example.module_anchor.bean.RecommendResponse
import com.example.module_anchor.api.AnchorApi
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper

class AnchorRepository {

    fun fetchRecommendations(offset: Int, observer: BaseObserver<RecommendResponse>) {
        // The page size is fixed, and callers advance offset by the number of items received.
        val limit = 18
        RetrofitManager.getInstance().get(
            AnchorApi::class.java
        ).getRecommendations(offset, limit).compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers()).subscribe(observer)
    }

}
