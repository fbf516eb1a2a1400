/*
 * A data class holding a nullable video path and cover, both empty by default, with equality,
 * hashCode and copy generated from the two.
 */
package com.live.base.bean

data class VideoBean(var path: String? = "",var cover:String? = "")
