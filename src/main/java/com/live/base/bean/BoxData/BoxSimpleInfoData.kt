/*
 * ObjectBox entity pairing a uid string with a data string.
 */
package com.live.base.bean.BoxData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class BoxSimpleInfoData(
    @Id var id: Long = 0,
    var uid: String,
    var data: String
)
