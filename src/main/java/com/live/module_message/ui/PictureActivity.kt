/*
 * Full-screen viewer that loads the image path from the "photoPath" extra into a MatrixImageView,
 * with a default placeholder; onclick closes it.
 */
package com.live.module_message.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.live.base.utils.ImageLoader
import com.live.module_message.R
import com.live.module_message.view.MatrixImageView

/***
 * 大图展示
 */

class PictureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture)
        val img:MatrixImageView=findViewById(R.id.img)!!
        var path= intent.getStringExtra("photoPath")
        // Without the extra, no image load is started.
        path?.let {
            ImageLoader.loadWithThumbnail(this,it, img,R.drawable.default_big_bg)
        }


    }


    fun onclick(v: View){
        finish()
    }
}
