/*
 * Holds two nullable ScaleItem lists, fbList and afList, each beside a float (fbdefault,
 * afdefault) that starts at 1.0f.
 */
package com.live.base.bean

class ThreeScale(
    var fbList: MutableList<ScaleItem>? = null,
    var fbdefault: Float = 1.0f,
    var afList: MutableList<ScaleItem>? = null,
    var afdefault: Float = 1.0f
)
