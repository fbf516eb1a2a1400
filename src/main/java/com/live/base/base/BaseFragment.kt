/*
 * Base for fragments that pair a data-binding layout with a view model. onCreate runs initData,
 * onCreateView inflates the binding and attaches the view model, and onViewCreated runs initView2
 * then initView. LiveData on the view model drives toasts, a loading dialog and finishing the
 * activity. onDestroy dismisses the dialog, detaches the view model and unbinds the layout.
 */
package com.live.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.galnenor.idialog.dialog.IDialog
import com.live.base.utils.ActivityStackManager
import com.ralberen.expanding.showToast
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel>: Fragment(), BasePage<VM> {
    /**
     * Set in inflateView, so reading it before onCreateView throws.
     */
    protected lateinit var binding:DB
    /**
     * Null until onCreateView runs and null again after onDestroy.
     */
    protected var viewModel:VM? = null
    private var variableId: Int = 0
    private var dialog: IDialog? = null
    /**
     * The view model is scoped to the activity, so fragments in the same activity that ask for one
     * class share one instance.
     */
    fun <T : ViewModel> createViewModel(fragment:FragmentActivity, modelClass: Class<T>):T?{
        return ViewModelProviders.of(fragment).get(modelClass)
    }

    open fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * A subclass that returns non-null here skips the reflection lookup in inflateView.
     */
    override fun provideViewModel(): VM? {
        return super.provideViewModel()
    }

    /**
     *  监听 ViewModel 的提示、加载框和关闭页面事件
     */
    open fun observeViewModel() {
        // These observers use the view lifecycle, so they are removed when the view is destroyed
        // and are not duplicated when the view is rebuilt.
        viewModel?.toastString?.observe(viewLifecycleOwner, Observer {
            it?.let {
               showToast(it)
            }
        })
        viewModel?.toastInt?.observe(viewLifecycleOwner, Observer {
            it?.let {
                showToast(it)
            }
        })
        // True shows the loading dialog, while false or null hides it.
        viewModel?.showDialog?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                showDialog()
            } else {
                dismissDialog()
            }
        })
        // Any emission, whatever its value, finishes the host activity.
        viewModel?.finishActivity?.observe(viewLifecycleOwner, Observer {
            activity?.let { it1 -> ActivityStackManager.getInstance().finishActivity(it1) }
        })
    }

    /**
     * Runs in onCreate, before any view or binding exists.
     */
    open fun initData() {

    }

    open fun initView2() {
    }
    /**
     * onCreateView
     */
    fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(savedInstanceState), container, false)
        variableId = getViewModelId()
        viewModel = provideViewModel()
        if (viewModel == null) {
            val modelClass: Class<BaseViewModel>
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                // Index 1 is VM. For example, a subclass declared as
                // BaseFragment<FragmentHomeBinding, HomeViewModel> yields HomeViewModel, and a
                // superclass without type arguments falls back to BaseViewModel.
                type.actualTypeArguments[1] as Class<BaseViewModel>
            } else {
                BaseViewModel::class.java
            }
            // The fragment must be attached here, or activity!! throws.
            viewModel = createViewModel(activity!!, modelClass) as VM
        }
        observeViewModel()
        binding.setVariable(variableId, viewModel)
        // The view model is registered on the fragment lifecycle, not the view's, and onDestroy
        // removes it.
        viewModel?.let { lifecycle.addObserver(it) }
        return binding.root
    }

    open fun showDialog() {
        context ?: return
        // Any earlier dialog is dismissed and replaced, so repeated show events never stack
        // dialogs.
        if (dialog != null) {
            dismissDialog()
            dialog = null
        }
        if (dialog == null) {
            dialog = IDialog.LoadingBuilder(context!!)
                .createDialog()
        }
        dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container, savedInstanceState)
    }
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        viewModel?.let {
            lifecycle.removeObserver(it)
        }
        viewModel = null
        // onCreateView may never have run, which would leave binding uninitialized.
        if (this::binding.isInitialized) {
            binding.unbind()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView2 always runs before initView.
        initView2()
        initView()
    }
}
