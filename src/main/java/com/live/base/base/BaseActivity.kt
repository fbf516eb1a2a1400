package com.live.base.base

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.live.base.utils.ActivityStackManager
import com.ralberen.expanding.showLongToast
import com.ralberen.expanding.showToast

import java.lang.reflect.ParameterizedType

/**
 * [DB]:ViewDataBinding type of the activity layout
 * [VM]:ViewModel type, a [BaseViewModel] subclass
 */
@Suppress("unused")
abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : BaseAppCompatActivity(), BasePage<VM>, LifecycleOwner {

    private var variableId = 0
    val self: BaseActivity<DB, VM> = this
    /** The same page under the name some pages use. */
    val getActivity: BaseActivity<DB, VM> get() = self

    var viewModel: VM? = null
        private set

    /**
     * 父布局
     */
    protected var binding: DB? = null
        private set

    /**
     * Scoped to the activity, so fragments of this activity get the same instance and it survives
     * configuration changes.
     */
    fun <T : ViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T? {
        return ViewModelProviders.of(activity).get(cls)
    }

    /**
     * viewModel
     */
    override fun provideViewModel(): VM? {
        return super.provideViewModel()
    }

    /**
     * observeViewModel [LiveData]
     */
    open fun observeViewModel() {
        // The observers follow this activity's lifecycle and stop delivering after it is
        // destroyed.
        viewModel?.toastString?.observe(this) { obj: String? ->
            obj?.let { showLongToast(it) }
        }
        viewModel?.toastInt?.observe(this) { integer: Int? ->
            if (integer != null) showToast(integer)
        }
        // Null or false hides the loading dialog.
        viewModel?.showDialog?.observe(this) { aBoolean: Boolean? ->
            if (aBoolean == true) showLoading() else hideLoading()
        }
        // Any emission finishes the activity. The value itself is ignored.
        viewModel?.finishActivity?.observe(this) { ActivityStackManager.getInstance().finishActivity(this) }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    open fun onPreInit() {}
    open fun onInit() {}

    /**
     * The other names under which pages write the BasePage steps: a page gives either these or
     * getLayoutId/getViewModelId/initView. initParam runs before the layout, the rest in initView.
     */
    open fun initParam() {}
    open fun initContentView(savedInstanceState: Bundle?): Int = 0
    open fun initVariableId(): Int = getVariableId().takeIf { it != 0 } ?: getBindingVariable()
    open fun initStatusBar() {}
    open fun initData() {}
    open fun initViewObservable() {}
    /** Further other names: getVariableId = initVariableId, initObserver runs with initViewObservable, releaseListeners last in initView. */
    open fun getVariableId(): Int = 0
    open fun initObserver() {}
    open fun releaseListeners() {}
    /** Also: initTitleBar, loadBannersFromCache (cached data the views show) and initViews run first in initView, in that order. */
    open fun initTitleBar() {}
    open fun loadBannersFromCache() {}
    open fun initViews() {}
    /** getBindingVariable is a further name for getVariableId; initObservableUI runs with initViewObservable. */
    open fun getBindingVariable(): Int = 0
    open fun initObservableUI() {}

    override fun getLayoutId(savedInstanceState: Bundle?): Int = initContentView(savedInstanceState)

    override fun getViewModelId(): Int = initVariableId()

    override fun initView() {
        initTitleBar()
        loadBannersFromCache()
        initViews()
        initStatusBar()
        initData()
        initViewObservable()
        initObservableUI()
        initObserver()
        releaseListeners()
    }

    @Suppress("UNCHECKED_CAST")
    open fun initActivity(savedInstanceState: Bundle?) {
        // The layout is set before the view model exists. provideViewModel takes priority over the
        // generic fallback.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        viewModel = provideViewModel()
        variableId = getViewModelId()
        if (viewModel == null) {
            //Create ViewModel
            val modelClass: Class<BaseViewModel>
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                // Index 1 is VM because DB is argument 0. This only resolves when the direct
                // superclass carries both type arguments.
                type.actualTypeArguments[1] as Class<BaseViewModel>
            } else {
                BaseViewModel::class.java
            }
            viewModel = createViewModel(this, modelClass) as VM
        }
        // onInit runs before observers are attached and before the view model is bound to the
        // layout.
        onInit()
        observeViewModel()
        binding?.setVariable(variableId, viewModel)
        //Binding ViewModel enables Observer
        viewModel?.let { lifecycle.addObserver(it) }
        // Runs last, so views can rely on a bound view model.
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResultData(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated.
        initParam()
        onPreInit()
        initActivity(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed before the reference is dropped. The binding is unbound so it
        // releases its views.
        viewModel?.let { lifecycle.removeObserver(it) }
        viewModel = null
        binding?.unbind()
    }

    override fun onResume() {
        super.onResume()
    }
}
