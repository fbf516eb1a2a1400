/*
 * Collects dialog settings and per-view data (texts, colors, click listeners, images and image
 * loaders, keyed by view id), then builds one HugoDialog from them. Setters store values in lazily
 * created sparse arrays and return the builder typed as the concrete subclass, so calls can be
 * chained. create() makes the dialog, attaches this builder to it, takes its view helper and
 * pushes every stored entry through applyViewData(). show() reuses the dialog if it already
 * exists. Calls that touch the view helper directly only work after create() or show().
 */
package com.galnenor.idialog.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.galnenor.idialog.R
import com.galnenor.idialog.loader.CommonImageLoader
import com.galnenor.idialog.listener.HugoDialogClickListener

/**
 * BUILDER must be the subclass itself, because self() casts this to it without a check.
 */
open class HugoBaseDialogBuilder<BUILDER : HugoBaseDialogBuilder<BUILDER>>(val mContext: Context, @StyleRes private val mThemeResId: Int) {

    /**
     * Each set is keyed by view id, so putting a second value for the same id replaces the first.
     */
    val mTextSet by lazy {
        SparseArray<CharSequence>()
    }
    val mColorSet by lazy {
        SparseIntArray()
    }
    val mColorStateSet by lazy {
        SparseArray<ColorStateList>()
    }
    val mListenerSet by lazy {
        SparseArray<HugoDialogClickListener>()
    }
    val mImageBitmapSet by lazy {
        SparseArray<Bitmap>()
    }

    val mImageDrawableSet by lazy {
        SparseArray<Drawable>()
    }
    val mImageLoaderSet by lazy {
        SparseArray<CommonImageLoader>()
    }

    lateinit var mContentView: View
    lateinit var mDialog: HugoDialog
    lateinit var mDialogViewHelper: HugoDialogViewHelper

    @LayoutRes
    var mLayoutId: Int = 0

    var mCancelable = true

    var mCanceledOnTouchOutside: Boolean = true

    /**
     * Only this class can change these layout values; fromBottom() is the only shown method that
     * changes mGravity.
     */
    var mWidthRatio: Double = 0.9
        private set

    var mHeightRatio: Float = 2f / 3f
        private set
    var mWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private set

    var mGravity: Int = Gravity.CENTER
        private set

    @StyleRes
    var mAnimResId: Int = R.style.default_dialog_anim

    private var mAdjustSoftInput: Boolean = false


    lateinit var mOnDismissListener: DialogInterface.OnDismissListener
    lateinit var mOnCancelListener: DialogInterface.OnCancelListener
    lateinit var mOnKeyListener: DialogInterface.OnKeyListener

    fun hasContentView(): Boolean {
        return ::mContentView.isInitialized
    }

    fun hasOnCancelListener(): Boolean {
        return ::mOnCancelListener.isInitialized
    }

    fun hasOnDismissListener(): Boolean {
        return ::mOnDismissListener.isInitialized
    }

    fun hasOnKeyListener(): Boolean {
        return ::mOnKeyListener.isInitialized
    }

    @Suppress("UNCHECKED_CAST")
    private fun self(): BUILDER {
        // The cast is unchecked, so a subclass that passes a different BUILDER fails only when the
        // returned value is used.
        return this as BUILDER
    }

    /**
     * Sets the bottom slide animation and bottom gravity together.
     */
    fun fromBottom(): BUILDER {
        this.mAnimResId = R.style.dialog_from_bottom_anim
        this.mGravity = Gravity.BOTTOM
        return self()
    }

    fun setClickListener(@IdRes viewId: Int, listener: HugoDialogClickListener): BUILDER {
        mListenerSet.put(viewId, listener)
        return self()
    }

    /**
     * 控制显示和隐藏
     */
    fun setVisible(@IdRes viewId: Int, visible: Boolean): BUILDER {
        // Goes straight to the view helper, which is assigned in create(); before that, reading
        // the lateinit field throws.
        mDialogViewHelper.setVisible(viewId, visible)
        return self()
    }


    fun setLayoutRes(@LayoutRes layoutResId: Int): BUILDER {
        // The layout is the dialog's content; mLayoutId is read as the window width.
        this.mContentView = LayoutInflater.from(mContext).inflate(layoutResId, null)
        return self()
    }

    fun <VIEW : View> findView(@IdRes viewId: Int): VIEW? {
        // Returns null until create() has run, instead of throwing.
        if (::mDialogViewHelper.isInitialized) {
            return mDialogViewHelper.findView(viewId)
        }
        return null
    }

    open fun show(): HugoDialog {
        val alert = if (::mDialog.isInitialized)
            mDialog
        else
            create()

        alert.show()
        // Returns mDialog rather than alert, which is valid because create() assigns mDialog
        // before returning.
        return mDialog
    }

    /**
     * 将View数据应用到对话框显示上
     *
     * @return true被消费
     */
    open fun applyViewData(): Boolean {

        //文本
        for (i in 0 until mTextSet.size()) {
            mDialogViewHelper.setText(mTextSet.keyAt(i), mTextSet.valueAt(i))
        }

        //文本颜色
        for (i in 0 until mColorSet.size()) {
            mDialogViewHelper.setTextColor(mColorSet.keyAt(i), mColorSet.valueAt(i))
        }
        //文本颜色状态
        for (i in 0 until mColorStateSet.size()) {
            // Plain colors are applied first, so for an id present in both sets the state list is
            // passed in last.
            mDialogViewHelper.setTextColor(mColorStateSet.keyAt(i), mColorStateSet.valueAt(i))
        }

        //监听器
        for (i in 0 until mListenerSet.size()) {
            mDialogViewHelper.setClickListener(mListenerSet.keyAt(i), mListenerSet.valueAt(i))
        }


        //图片
        for (i in 0 until mImageBitmapSet.size()) {
            mDialogViewHelper.setImageBitmap(mImageBitmapSet.keyAt(i), mImageBitmapSet.valueAt(i))
        }

        //图片
        for (i in 0 until mImageDrawableSet.size()) {
            mDialogViewHelper.setImageDrawable(mImageDrawableSet.keyAt(i), mImageDrawableSet.valueAt(i))
        }

        //通用图片加载器
        for (i in 0 until mImageLoaderSet.size()) {
            mDialogViewHelper.setImageLoader(mImageLoaderSet.keyAt(i), mImageLoaderSet.valueAt(i))
        }



        // Always reports the data as consumed.
        return true
    }

    fun create(): HugoDialog {
        // The dialog is built only once; later calls return the same instance
        if (!::mDialog.isInitialized) {
            mDialog = HugoDialog(mContext, mThemeResId)
            // Only when mAdjustSoftInput is true does the window ask to keep the soft keyboard
            // visible.
            if (mAdjustSoftInput) {
                mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
            mDialog.attachBuilder(this)

            // The helper is read only after the builder is attached, and the data is applied once
            // here; entries added after create() are not applied by later create() calls.
            mDialogViewHelper = mDialog.getViewHelper()
            applyViewData()
        }
        return mDialog
    }

    /**
     * Same as create(), under another name.
     */
    fun createDialog(): HugoDialog = create()

}
