/*
 * Gives MVP screens a fragment base that builds the view from a generic ViewBinding and gets its
 * presenter as a ViewModel scoped to the fragment. The presenter is created lazily and first
 * touched in onCreate, where it becomes a lifecycle observer; onViewCreated then runs initView
 * before onStartFromFragment. When isNeedBlankView is true, the binding root is wrapped in a
 * ConstraintLayout tagged customRootLayout, which the blank-view helpers later find and add a
 * BlankView into. Loading and blank states are served through the IBaseUi methods.
 */
package com.bradetro.frame.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.bradetro.frame.R
import com.bradetro.frame.ui.widget.BlankView
import com.bradetro.frame.ui.widget.LoadingProgressDialog
import java.lang.reflect.ParameterizedType

/**
 * P is the presenter class, also used to find the presenter type from the generic superclass; VB
 * is the binding class passed to ViewBindingUtil.inflateWithGeneric.
 */
abstract class KtBaseFragment<P: KtBasePresenter<out KtBaseModel, out KtBaseContract.IBaseUi>, VB: ViewBinding> :
    Fragment(), KtBaseContract.IBaseUi {

    protected val TAG = javaClass.simpleName

    /**
     * Built on first use by showLoading or hideLoading, so requireContext needs the fragment to be
     * attached by then.
     */
    private val dialog: LoadingProgressDialog by lazy {
        LoadingProgressDialog(requireContext())
    }


    /**
     * Uses createP's result if it is non-null, else the first generic type argument, stored in
     * this fragment's ViewModelStore so it lives as long as that store.
     */
    val presenter: P by lazy {
        createPresenter(createP()).apply {
            attachView(this@KtBaseFragment)
        }
    }

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    /**
     * 子类可返回自定义的Presenter，默认按泛型类型创建
     */
    open fun createP(): P? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access of presenter forces it to be created and attached here.
        lifecycle.addObserver(presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Runs after initView so the presenter starts against views that already exist.
        presenter.onStartFromFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return createView(container)
    }

    private fun createView(container: ViewGroup?) : View{
        // A new wrapper is made for every view creation; it is returned only when isNeedBlankView
        // is true.
        rootGroupView = ConstraintLayout(requireContext()).apply {  }
        rootGroupView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        rootGroupView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, rootGroupView, false)
        // The wrapper gets the customRootLayout id because initBlankView looks the layout up by
        // that id.
        return if (isNeedBlankView()){
            context?.let {
                rootGroupView?.id = R.id.customRootLayout
                rootGroupView?.setBackgroundColor(Color.TRANSPARENT)
                val root = binding.root
                // MATCH_CONSTRAINT with all four edges tied to the parent makes the binding root
                // fill the wrapper.
                val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                    height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                rootGroupView?.addView(root, params)
            }
            rootGroupView!!
        }else{
            binding.root
        }
    }

    abstract fun initView(view: View)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the wrapper's views here avoids holding views after destruction;
        // binding throws if accessed before onCreateView or after this point, and the next view
        // gets its own blank view.
        _binding = null
        blankView = null
        rootGroupView = null
    }

    /**
     * Loading shown here can be dismissed by the user; showLoadingCannotCancel is the blocking
     * variant.
     */
    override fun showLoading(msg: String) {
        dialog.setCancelable(true)
        dialog.show(msg)
    }

    override fun hideLoading() {
        // Dismisses only a visible dialog; calling hideLoading without a prior show also creates
        // the dialog.
        if (dialog.isShowing){
            dialog.dismiss()
        }
    }

    override fun showLoadingCannotCancel(msg: String) {
        dialog.setCancelable(false)
        dialog.show(msg)
    }

    var blankView: BlankView? = null
    var rootGroupView: ConstraintLayout? = null

    /**
     * Override to return true so blank views have a wrapper layout to go into.
     */
    open fun isNeedBlankView() : Boolean{
        return false
    }

    override fun showBlank(tip: String?, isShowRetry: Boolean) {
        // Creates the blank view on first use, so no blank view exists until a blank state or
        // retry handler is needed.
        initBlankView()
        blankView?.showBlank(tip, isShowRetry)
    }

    override fun setRetryOnclick(listener: View.OnClickListener) {
        initBlankView()
        blankView?.setOnReTryClickListener(listener)
    }

    override fun hideBlank() {
        // Does nothing if no blank view has been created or set.
        blankView?.hideBlank()
    }

    /**
     * A view set here stops initBlankView from making its own, but this method does not add it to
     * any layout.
     */
    open fun setCustomBlankView(blankView: BlankView){
        this.blankView = blankView
    }

    /**
     * 初始化BlankView
     */
    private fun initBlankView() {
        // Builds at most one blank view per view lifecycle, because onDestroyView clears it; it
        // does nothing while detached.
        if (blankView == null && context != null) {
            val layout = view?.findViewById<ConstraintLayout>(R.id.customRootLayout)
            blankView = BlankView(requireContext())
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Starts hidden so adding it does not cover content until showBlank is called.
            blankView?.visibility = View.GONE
            layout?.addView(blankView!!, params)
        }
    }

    override fun getUiContext(): Context {
        return requireContext()
    }

    override fun finish() {
        requireActivity().finish()
    }

    /**
     * 初始化BlankView
     */
    fun initBlankView(resId: Int) {
        if (blankView == null && context != null) {
            val layout = view?.findViewById<ConstraintLayout>(R.id.customRootLayout)
            blankView = BlankView(requireContext())
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            blankView?.visibility = View.GONE
            blankView?.setImage(resId)
            layout?.addView(blankView!!, params)
        }
    }

    companion object{

        const val PARAMS_ID = "params_id"
        const val PARAMS_PARCELABLE = "params_parcelable"
    }

}

/**
 * The presenter of a page that is its own ViewModelStoreOwner (KtBaseFragment, AppBaseActivity),
 * made as KtBaseFragment.presenter describes; created is what the page's createP returned.
 */
fun <P : KtBasePresenter<out KtBaseModel, out KtBaseContract.IBaseUi>> ViewModelStoreOwner.createPresenter(created: P?): P {
    // Given instance: stored by its class, so if the store already holds that class the stored one
    // is returned instead. Else the direct superclass's first type argument is used, e.g. class A
    // : KtBaseFragment<APresenter, ABinding>() yields APresenter; a non-parameterized superclass
    // falls back to KtSpacePresenter.
    return created?.let { createVm(it) } ?: createViewModel(javaClass.genericSuperclass.run {
        if (this is ParameterizedType){
            actualTypeArguments[0] as Class<P>
        }else {
            KtSpacePresenter::class.java as Class<P>
        }
    })
}

private fun <T : ViewModel> ViewModelStoreOwner.createViewModel(cls: Class<T>): T {
    // NewInstanceFactory calls a no-argument constructor, so presenters made this way need one.
    return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(cls)
}

private fun <T : ViewModel> ViewModelStoreOwner.createVm(vm: T): T{
    // This factory always hands back vm; it runs only when the store has no ViewModel under vm's
    // class.
    return ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            return vm as VM
        }
    }).get(vm.javaClass)
}
