/*
 * Builds and sets up a themed Dialog from a builder. A builder subclass supplies the root content
 * view and its settings. attachBuilder then wraps that view in a HugoDialogViewHelper, applies
 * cancel behaviour, listeners, gravity, animation and size to the window, and links the helper
 * back to the dialog so a click can dismiss it. CommonBuilder fills a title, content and
 * two-button layout and picks which buttons to show in applyViewData; CustomViewBuilder takes any
 * layout or view; LoadingBuilder shows an animated image. attachBuilder must run before
 * getViewHelper or findView, since both read the lateinit helper.
 */
package com.galnenor.idialog.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.galnenor.idialog.R
import com.galnenor.idialog.keyboard.KeyboardUtils
import com.galnenor.idialog.listener.HugoDialogClickListener

class HugoDialog(context: Context, theme: Int) : CommonDialog(context, theme) {

    /**
     * Set only in attachBuilder; reading it before then throws
     * UninitializedPropertyAccessException, as lateinit does.
     */
    private lateinit var dialogViewHelper: HugoDialogViewHelper

    fun attachBuilder(builder: HugoBaseDialogBuilder<*>) {
        // If the builder has no content view the helper stays unset and the isInitialized check
        // below throws, so every builder must supply mContentView before attachBuilder.
        if (builder.hasContentView()) {
            dialogViewHelper = HugoDialogViewHelper(builder.mContentView)
        }
        if (!this::dialogViewHelper.isInitialized) {
            throw IllegalArgumentException("the xml layout of dialog should not be null")
        }
        super.setContentView(dialogViewHelper.view)
        // Gives the helper a dialog reference, so a click listener that returns true can dismiss
        // the dialog.
        dialogViewHelper.dialog = this
        // 设置自定义属性
        super.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside)
        super.setCancelable(builder.mCancelable)
        if (builder.hasOnCancelListener()) {
            super.setOnCancelListener(builder.mOnCancelListener)
        }
        if (builder.hasOnDismissListener()) {
            super.setOnDismissListener(builder.mOnDismissListener)
        }
        if (builder.hasOnKeyListener()) {
            super.setOnKeyListener(builder.mOnKeyListener)
        }
        // 设置布局参数，位置、大小和动画
        val window = window
        if (null != window) {
            // 位置
            window.setGravity(builder.mGravity)
            // 动画
            if (0 != builder.mAnimResId) {
                window.setWindowAnimations(builder.mAnimResId)
            }
        }
        var params: WindowManager.LayoutParams? = null
        if (null != window) {
            params = window.attributes
        }
        // 大小
        if (builder.mLayoutId == 0) {
            if (null != params) {
                // 获取屏幕尺寸
                val dm = builder.mContext.resources.displayMetrics
                params.width = (dm.widthPixels * builder.mWidthRatio).toInt()
            }
        } else {
            // Any non-zero value is used directly as the window width, so LayoutParams constants
            // such as WRAP_CONTENT, which LoadingBuilder sets, work here as well as pixel sizes.
            params?.width = builder.mLayoutId
        }

        // 获取屏幕尺寸
        val dm = builder.mContext.resources.displayMetrics
        // Height cap from the screen: 1920 px tall at mHeightRatio 0.5 gives 960. The next step
        // takes the smaller of builder.mWidth and this cap, so 1200 becomes 960 and 600 stays 600.
        val heightByRatio = (dm.heightPixels * builder.mHeightRatio).toInt()
        params?.height = if (builder.mWidth <= heightByRatio) builder.mWidth else heightByRatio
        // 生效
        window?.attributes = params
    }

    fun getViewHelper(): HugoDialogViewHelper {
        return dialogViewHelper
    }

    /**
     * 隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before normal dispatch, and the event is still passed on, so the dialog's views
        // receive every touch.
        KeyboardUtils.handleTouch(currentFocus, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Delegates to the helper's cached lookup, so it also needs attachBuilder to have run first.
     */
    fun <T : View> findView(id: Int): T? {
        return dialogViewHelper.findView(id)
    }

    /**
     * 普通对话框构造体
     */
    open class CommonBuilder(context: Context, themeId: Int) : HugoBaseDialogBuilder<CommonBuilder>(context, themeId) {

        private lateinit var view: View //对话框内容View的引用
        /**
         * Together with confirmSet, this flag chooses one of the button layouts in applyViewData.
         */
        private var cancelSet = false //是否设置左下角按钮文字、监听
        private var confirmSet = false //是否设置右下角按钮文字、监听
        /**
         * Set once a layout is inflated into fl_content. After that, setContentText stops storing
         * text and applyViewData skips the default content layout.
         */
        private var contentInflated = false //是否已填充内容布局

        constructor (context: Context) : this(context, R.style.dialog)

        init {
            // Inflated at construction, so the builder has a root view for attachBuilder and
            // setContentLayout can find fl_content.
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null)
        }

        /**
         * 设置右下角按钮文字和点击事件
         * @param text 按钮文字
         * @param listener 点击事件
         */
        fun setConfirmButton(text: CharSequence, listener: HugoDialogClickListener): CommonBuilder {
            // Text and listener are stored in the base builder's maps under the confirm view id
            // rather than set on a view now.
            mTextSet.put(R.id.tv_dialog_common_confirm, text)
            mListenerSet.put(R.id.tv_dialog_common_confirm, listener)
            confirmSet = true
            return this
        }

        /**
         * Alias with the same effect as setConfirmButton.
         */
        fun setConfirmText(text: CharSequence, listener: HugoDialogClickListener): CommonBuilder = setConfirmButton(text, listener)

        /**
         * 设置左下角按钮文字和点击事件
         * @param text 按钮文字
         * @param listener 点击事件
         */
        fun setCancelButton(text: CharSequence, listener: HugoDialogClickListener): CommonBuilder {
            mTextSet.put(R.id.tv_dialog_common_cancel, text)
            mListenerSet.put(R.id.tv_dialog_common_cancel, listener)
            cancelSet = true
            return this
        }

        /**
         * 设置左下角按钮文字，点击后关闭对话框
         * @param text 按钮文字
         */
        fun setCancelText(text: CharSequence): CommonBuilder {
            // Uses DismissClickListener, whose onClick always returns true.
            setCancelButton(text, DismissClickListener())
            return this
        }

        /**
         * 对话框内容
         * @param text 内容
         */
        fun setContentText(text: CharSequence): CommonBuilder {
            // Text is stored only while no layout has been inflated into fl_content; otherwise the
            // call is ignored, so call it before setContentLayout.
            if (!this::view.isInitialized) {
                if (!contentInflated) {
                    mTextSet.put(R.id.tv_dialog_common_content, text)
                }
            }
            return this
        }

        fun setContentLayout(layoutId: Int): CommonBuilder {
            // A zero id is ignored. Any other layout is appended as a child of fl_content, so
            // repeated calls stack layouts.
            if (layoutId != 0) {
                LayoutInflater.from(mContext).inflate(layoutId, mContentView?.findViewById<FrameLayout>(R.id.fl_content), true)
                contentInflated = true
            }
            return this
        }

        /**
         * 对话框右下角按钮文字颜色
         * @param color 文字颜色
         */
        fun setConfirmTextColor(color: Int): CommonBuilder {
            mColorSet.put(R.id.tv_dialog_common_confirm, color)
            return this

        }

        /**
         * 根据成员变量为View设置参数
         */
        override fun applyViewData(): Boolean {
            //把mContentView与自定义的View结合
            if (this::view.isInitialized) {
                (findView<FrameLayout>(R.id.fl_content))?.addView(view)
            } else {
                // With neither a custom view nor an inflated layout, the default content layout is
                // inflated into fl_content.
                if (!contentInflated) {
                    setContentLayout(R.layout.dialog_commom_default_content)
                }
            }
            //判断标题内容是否为空
            val title = mTextSet.get(R.id.tv_dialog_common_title)
            // A missing or empty title hides the title view and dialog_line_1 with GONE, so they
            // take no space.
            if (null == title || title.toString().isEmpty()) {
                findView<View>(R.id.tv_dialog_common_title)?.visibility = View.GONE
                findView<View>(R.id.dialog_line_1)?.visibility = View.GONE
            }

            //判断按钮设置状态
            if (!cancelSet && !confirmSet) {
                val confirmText = mContext.getString(R.string.dialog_default_confirm)
                setConfirmButton(confirmText, DefaultConfirmClickListener())
                findView<View>(R.id.tv_dialog_common_confirm)?.setBackgroundResource(R.drawable.dialog_center_btn_bg)
                setVisible(R.id.tv_dialog_common_cancel, false)
                setVisible(R.id.dialog_line_3, false)
            } else if (cancelSet && !confirmSet) {
                findView<View>(R.id.tv_dialog_common_cancel)?.setBackgroundResource(R.drawable.dialog_center_btn_bg)
                setVisible(R.id.tv_dialog_common_confirm, false)
                setVisible(R.id.dialog_line_3, false)
            } else if (confirmSet && !cancelSet) {
                findView<View>(R.id.tv_dialog_common_confirm)?.setBackgroundResource(R.drawable.dialog_center_btn_bg)
                setVisible(R.id.tv_dialog_common_cancel, false)
                setVisible(R.id.dialog_line_3, false)
            }

            // Called last, so the default confirm button registered above is already recorded when
            // the base builder's applyViewData runs.
            return super.applyViewData()
        }

        /**
         * 默认确定按钮的点击事件，直接返回并关闭对话框
         */
        class DefaultConfirmClickListener : HugoDialogClickListener {

            /**
             * Returning true makes HugoDialogViewHelper's click handler dismiss the dialog.
             */
            override fun onClick(v: View): Boolean {
                return true
            }
        }

        /**
         * 默认取消按钮的点击事件，直接关闭对话框
         */
        class DismissClickListener : HugoDialogClickListener {

            /**
             * Returns true like DefaultConfirmClickListener, so the dialog is dismissed after the
             * click.
             */
            override fun onClick(v: View): Boolean {
                return true
            }
        }
    }

    /**
     * 对话框构造体
     */
    open class CustomViewBuilder(context: Context, theme: Int) : HugoBaseDialogBuilder<CustomViewBuilder>(context, theme) {

        constructor (context: Context) : this(context, R.style.dialog)

        /**
         * 使用布局文件id作为dialog布局
         * @param layoutId 布局文件id
         */
        fun setLayout(layoutId: Int): CustomViewBuilder {
            if (0 != layoutId) {
                // Zero is ignored, so any earlier content view stays in place.
                setContentView2(LayoutInflater.from(mContext).inflate(layoutId, null))
            }
            return this
        }

        /**
         * 使用preset的内容布局
         * @param view 布局View
         */
        fun setContentView2(view: View): CustomViewBuilder {
            // Replaces any earlier view; attachBuilder throws if none is ever set.
            this.mContentView = view
            return this
        }
    }

    /**
     * 加载对话框构造体
     */
    open class LoadingBuilder(context: Context, theme: Int) : HugoBaseDialogBuilder<LoadingBuilder>(context, theme) {

        private var animation: Animation? = null

        constructor (context: Context) : this(context, R.style.dialog)

        init {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null)
            // WRAP_CONTENT is non-zero, so attachBuilder uses it as the window width instead of a
            // screen ratio. The 0 animation id leaves window animations unchanged.
            mLayoutId = LinearLayout.LayoutParams.WRAP_CONTENT
            mAnimResId = 0
            // Loaded once in init and reused on each show.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_imageview_animation)
        }

        /**
         * 对话框显示的时候开启动画
         */
        override fun show(): HugoDialog {
            // startAnimation restarts the animation from its beginning each time show is called.
            findView<ImageView>(R.id.iv_dialog_loading)?.startAnimation(animation)

            return super.show()
        }

        /**
         * 根据成员变量为View设置参数
         */
        override fun applyViewData(): Boolean {
            findView<ImageView>(R.id.iv_dialog_loading)?.animation = animation
            return super.applyViewData()
        }
    }

}
