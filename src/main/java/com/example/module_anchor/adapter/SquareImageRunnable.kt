/*
 * Makes an ImageView square once it has a size, by setting both layout dimensions to its current
 * width whenever its height differs.
 */
package com.example.module_anchor.adapter

import android.widget.ImageView

/**
 * @Description 转换view包裹内容高度为和宽度一致，使其始终是一个正方形
 */
internal class SquareImageRunnable(private val imageView: ImageView) : Runnable {
    override fun run() {
        val height = imageView.height
        // A view that is already square is left as it is, so it is not laid out again.
        if (height != imageView.width) {
            val params = imageView.layoutParams
            params.height = imageView.width
            params.width = imageView.width
            imageView.layoutParams = params
        }
    }

}
