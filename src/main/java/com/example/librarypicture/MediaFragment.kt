/*
 * Runs one round of picking or shooting a single image from a headless fragment, then hands the
 * resulting file paths to a callback. selectMedia reads the shared PickerConfig and either fires
 * the camera intent through MediaStoreCompat or opens the Matisse gallery, each with its own
 * request code. onActivityResult collects uri and path lists and may send a lone image through
 * startCrop. The crop result comes back into onActivityResult, and the images can then be
 * compressed in a coroutine behind a blocking loading dialog before the callback runs.
 */
package com.example.librarypicture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.librarypicture.utils.FileUtils
import com.galnenor.idialog.dialog.HugoDialog
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

class MediaFragment : Fragment() {

    private val tag = "PictureFragment"

    private val requestChoose = 23
    private val requestCapture = 24
    /**
     * 69 is the code UCrop uses when started from a fragment, so requestCrop must stay equal to it
     * or crop results will not be recognised.
     */
    private val requestCrop = 69


    /**
     * This holds the uri and path of the photo being taken, which onActivityResult reads back
     * after the camera returns, so the same instance must outlive the capture.
     */
    private val mediaStoreCompat by lazy {
        MediaStoreCompat(activity, this)
    }

    private var callback: PictureCallback<String>? = null


    private var cache: HashMap<Any, Any>? = null

    companion object {
        private fun getCallback(fragment: MediaFragment) = fragment.callback
    }
    @JvmName("obtainMediaStoreCompat") private fun getMediaStoreCompat() = mediaStoreCompat

    fun clearCache() {
        cache?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the callback and pending capture
        // uri survive a rotation while the camera or gallery is open.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun selectMedia(pictureCallback: PictureCallback<String>?) {
        this.callback = WeakReference(pictureCallback).get()

        // PickerConfig.create resets the strategy to null, so the default, with authority
        // packageName plus .fileprovider, is installed again for each new MediaPicker.
        if (PickerConfig.instance.getCaptureStrategy() == null)
            PickerConfig.instance.setCaptureStrategy(
                CaptureStrategy(
                    true,
                    context?.packageName + ".fileprovider",
                    ""
                )
            )

        if (PickerConfig.instance.isCapture()) {
            getMediaStoreCompat().setCaptureStrategy(PickerConfig.instance.getCaptureStrategy())
            getMediaStoreCompat().dispatchCaptureIntent(context, requestCapture)
        } else {
            // The gallery allows one item of the configured mime types, with capture inside the
            // gallery turned off.
            Matisse
                .from(this)
                .choose(PickerConfig.instance.getMimeTypes(), false)
                .capture(false)
                .showSingleMediaType(true)
                .countable(PickerConfig.instance.isCountable())
                .captureStrategy(
                    PickerConfig.instance.getCaptureStrategy()
                ).theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .autoHideToolbarOnSingleTap(true)
                .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(requestChoose)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results return without calling the callback.
        if (resultCode != Activity.RESULT_OK) return

        // The branches below fill uriList and pathList in step, because the compression loop
        // writes back into pathList by the index of each uri.
        val uriList = arrayListOf<Uri>()

        val pathList = arrayListOf<String>()

        if (requestCode == requestCapture) {
            val uri = getMediaStoreCompat().getCurrentPhotoUri()
            uriList.add(uri)
            pathList.add(getMediaStoreCompat().getCurrentPhotoPath())
            // Drops the read and write grants on the capture uri on pre-Lollipop devices once the
            // camera has returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                context?.revokeUriPermission(
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
        } else if (requestCode == requestChoose) {
            uriList.addAll(Matisse.obtainResult(data))
            pathList.addAll(Matisse.obtainPathResult(data))
        } else if (requestCode == requestCrop) {
            // No intent or no UCrop output leaves both lists empty, so the callback gets an empty
            // list.
            val tempUrl = if (data != null) UCrop.getOutput(data) else null

            if (tempUrl != null)
                uriList.add(
                    tempUrl
                )

            tempUrl?.path?.let {
                pathList.add(it)
            }
        }


        // a single picked image goes through cropping first; its result comes back with requestCrop
        if (PickerConfig.instance.isCropEnabled() && uriList.size == 1 && requestCode != requestCrop && !PickerConfig.instance
                .isSkipCrop()
        ) {
            startCrop(this, uriList.first())
            return
        }

        // lifecycleScope cancels this work and skips the callback if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            if (PickerConfig.instance.isCompressEnabled() && !PickerConfig.instance
                    .isSkipCrop()
            ) {
                val dialog = HugoDialog.LoadingBuilder(context!!).createDialog()
                dialog.setCancelable(false)
                dialog.show()
                // The config value is in KB, and Compressor takes bytes, so the reset default of
                // 500 becomes 512000.
                val maxSize = PickerConfig.instance.getMaxCompressSize() * 1024L
                uriList.forEachIndexed { index, uri ->

                    val imageFile = FileUtils.uriToFile(context, uri)
                    val processedImage = context?.let {
                        Compressor.compress(it, imageFile) {
                            quality(PickerConfig.instance.getCompressQuality())
                            format(Bitmap.CompressFormat.JPEG)
                            size(maxSize)
                        }
                    }

                    // If compression yields no file, the original path stays at that index.
                    processedImage?.absolutePath?.run {
                        pathList[index] = this
                    }


                }
                dialog.dismiss()
            }

            getCallback(this@MediaFragment)?.onResult(pathList)
        }
    }


    /**
     * Opens UCrop with a fixed 1:1 ratio, writing to the cache directory. System.nanoTime makes
     * each output name unique, so repeated crops do not overwrite each other. Nothing starts when
     * the fragment has no context.
     */
    private fun startCrop(fragment: Fragment, uri: Uri) {
        val destName = "${System.nanoTime()}_crop.png"
        val options = UCrop.Options()

        options.setCompressionQuality(90)

        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.setActiveControlsWidgetColor(Color.BLUE)
        options.setToolbarWidgetColor(Color.WHITE)
        options.setShowCropFrame(true)
        val fileDir = File(fragment.context?.cacheDir, destName)
        fragment.context?.let {
            UCrop.of(uri, fileDir.toUri())
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(it, fragment)
        }
    }
}
