/*
 * Subclasses Matisse's capture strategy, passing all three arguments unchanged to its constructor;
 * directory defaults to null.
 */
package com.example.librarypicture.bean

class CaptureStrategy : com.zhihu.matisse.internal.entity.CaptureStrategy {
    constructor(isPublic: Boolean, authority: String, directory: String? = null) : super(
        isPublic,
        authority,
        directory
    )
}
