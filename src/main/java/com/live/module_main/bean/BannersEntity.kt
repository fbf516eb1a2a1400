package com.live.module_main.bean

/**
 * One banner of GET getBanners: its image, where it leads and its caption.
 */
class BannersEntity {
    var cover: String? = null
    var link: String? = null
    var target: String? = null
    var title: String? = null
}
