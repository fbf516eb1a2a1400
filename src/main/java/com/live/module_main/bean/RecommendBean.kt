package com.live.module_main.bean

import com.live.base.bean.Broadcaster

/**
 * Result of GET getHotList.
 */
class RecommendBean {
    var broadcasters: List<Broadcaster>? = null
}
