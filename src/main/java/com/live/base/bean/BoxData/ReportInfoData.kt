/*
 * ObjectBox entity holding only a uid, with a store-assigned id.
 */
package com.live.base.bean.BoxData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ReportInfoData(
    @Id var id: Long = 0,
    var uid: String
)
