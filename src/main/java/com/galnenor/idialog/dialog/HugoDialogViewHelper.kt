/*
 * Wraps the dialog's root view and offers id-based setters for images, text, colours, visibility
 * and clicks, each going through findView. findView caches found children as weak references in a
 * SparseArray keyed by id. It falls back to findViewById on the root when an entry is missing or
 * has been collected. The dialog field is set by HugoDialog.attachBuilder, and click handlers read
 * it at click time to dismiss the dialog.
 */
package com.galnenor.idialog.dialog

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galnenor.idialog.image.CommonImageLoader
import com.galnenor.idialog.listener.HugoDialogClickListener
import java.lang.ref.WeakReference

class HugoDialogViewHelper {

    /**
     * Weak references keep the cache from holding children alive; an entry that was collected is
     * simply looked up again.
     */
    private var mViews: SparseArray<WeakReference<View>>

    /**
     * 实际使用的Dialog，在attachBuilder中设置
     */
    var dialog: HugoDialog? = null

    val view: View // 对话框最外层的View

    constructor(mView: View) {
        view = mView
        mViews = SparseArray()
    }

    /**
     * 获取对话框内的子View，找不到时抛出NullPointerException
     * @param viewId View的id
     * @return ID所代表的View
     */
    fun <T : View> findView(viewId: Int): T {
        // A cache hit returns the stored view. On a miss or a cleared reference the root is
        // searched, and only a found view is cached, so a missing id is searched again on every
        // call.
        var view: Any? = mViews[viewId]?.get()
        if (view == null) {
            view = this.view.findViewById<View>(viewId)
            if (view != null) {
                mViews.put(viewId, WeakReference<View>(view))
            }
        }
        return view as T
    }

    /**
     * 设置子View显示的图片
     * @param viewId ImageView的id
     * @param bitmap 要显示的图片
     */
    fun setImageBitmap(viewId: Int, bitmap: Bitmap) {
        val view = findView<View>(viewId)
        // Setters that need a particular widget type do nothing when the id names another kind of
        // view.
        if (view is ImageView) {
            view.setImageBitmap(bitmap)
        }
    }

    /**
     * 设置子View显示的Drawable
     * @param viewId ImageView的id
     * @param drawable 要显示的Drawable
     */
    fun setImageDrawable(viewId: Int, drawable: Drawable) {
        val view = findView<View>(viewId)
        if (view is ImageView) {
            view.setImageDrawable(drawable)
        }
    }

    fun setImageLoader(viewId: Int, imageLoader: CommonImageLoader) {
        val view = findView<View>(viewId)
        if (view is ImageView) {
            // The loader is asked to load its own getImageSource() into the ImageView.
            imageLoader.loadImage((view as ImageView), imageLoader.getImageSource())
        }

    }

    fun setClickListener(viewId: Int, listener: HugoDialogClickListener) {
        val view = findView<View>(viewId)
        // dialog is read when the click happens, so a listener set before attachBuilder still
        // dismisses once the dialog is linked. A listener that returns false keeps the dialog
        // open.
        view.setOnClickListener {
            if (listener.onClick(view) && null != dialog) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * 设置子View显示的文字
     * @param viewId TextView的id
     * @param str 要显示的文字
     */
    fun setText(viewId: Int, str: CharSequence) {
        val view = findView<View>(viewId)
        if (view is TextView) {
            // Forces VISIBLE, so setting text on a view hidden with GONE shows it again.
            view.visibility = View.VISIBLE
            view.text = str
        }
    }

    /**
     * 设置子View的文字颜色
     * @param viewId TextView的id
     * @param color 要显示的文字颜色
     */
    fun setTextColor(viewId: Int, color: Int) {
        val view = findView<View>(viewId)
        if (view is TextView) {
            view.setTextColor(color)
        }
    }

    /**
     * 设置子View的文字颜色
     * @param viewId TextView的id
     * @param color 要显示的文字颜色
     */
    fun setTextColor(viewId: Int, color: ColorStateList) {
        val view = findView<View>(viewId)
        if (view is TextView) {
            view.setTextColor(color)
        }
    }

    /**
     * 设置子View的可见性
     */
    fun setVisible(viewId: Int, visible: Boolean) {
        val view = findView<View>(viewId)
        // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
