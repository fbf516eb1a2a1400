/*
 * Holds one anchor's profile fields from a recommendation page; its identity is its uid alone.
 */
package com.example.module_anchor.bean

class AnchorInfo {
    val USER_IS_SHOW = 2
    var auth = 0
    var uid: String? = ""
    var portrait: String? = ""
    var nickname: String? = ""
    var intro: String? = null
    var lastActiveAt: Long = 0
    var likeCount = 0
    var state = 0

    /**
     * Two instances are equal when their uids match, including when both are null; every other
     * field is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnchorInfo

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid?.hashCode() ?: 0
    }

    /**
     * The text leaves out state.
     */
    override fun toString(): String {
        return "AnchorInfo(USER_IS_SHOW=$USER_IS_SHOW, auth=$auth, uid=$uid, portrait=$portrait, nickname=$nickname, intro=$intro, lastActiveAt=$lastActiveAt，likeCount=$likeCount)"
    }

    companion object

}
