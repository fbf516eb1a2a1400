package com.live.module_message.model

/**
 * One banner of GET getBanners, as cached under "banner": its image, where it leads, how the link
 * opens (0 = in-app web page) and its caption.
 */
class BannersEntity {
    var cover: String = ""
    var link: String? = null
    var target: Int? = null
    var title: String? = null
}
