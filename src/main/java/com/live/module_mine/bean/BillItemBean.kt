/*
 * Holds one bill record in mutable, non-null fields that default to zero or empty text; categoryId
 * may match the two constants.
 */
package com.live.module_mine.bean

class BillItemBean {

    companion object {
        const val CATEGORY_TYPE_3 = 3
        const val CATEGORY_TYPE_8 = 8
    }

    var createdAt: Long = 0

    var pid: Int = 0
    var remain: Int = 0
    var userId: String = ""
    var sourceId: String = ""
    var score: String = "0"
    var updatedAt: String = ""


    var categoryId: Int = 0
}
