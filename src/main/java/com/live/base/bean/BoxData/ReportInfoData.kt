package com.live.base.bean.BoxData

import io.objectbox.annotation.Entity

/**
 * uid has no default and must be given when constructing.
 */
@Entity
data class ReportInfoData(
    var id: Long = 0,
    var uid: String
)
