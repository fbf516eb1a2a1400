package com.live.base.bean.BoxData

import io.objectbox.annotation.Entity

/**
 * uid and data have no defaults, so every construction must supply both.
 */
@Entity
data class BoxSimpleInfoData(
    var id: Long = 0,
    var uid: String,
    var data: String
)
