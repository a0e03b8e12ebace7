/*
 * Base screen: onCreate builds a vertical LinearLayout with an optional 44dp title bar on top and
 * a FrameLayout below that takes the remaining height. It then inflates the subclass's binding
 * into that frame, applies the status bar config, calls initView and finally starts the presenter.
 * The presenter is created lazily and observes the activity's lifecycle. The loading dialog, the
 * title text and the blank view carry out the IBaseUi callbacks the presenter makes.
 */
package com.calritix.educate.mvp.base

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.base.ViewBindingUtil
import com.bradetro.frame.base.createPresenter
import com.bradetro.frame.ui.widget.BlankView
import com.bradetro.frame.ui.widget.LoadingProgressDialog
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R

/**
 * Activity twin of KtBaseFragment: the presenter and the binding come from the generics of the
 * direct superclass, an optional title bar sits above the binding's root, and a blank view is laid
 * over the content on demand.
 */
abstract class AppBaseActivity<P : KtBasePresenter<out KtBaseModel, out KtBaseContract.IBaseUi>, VB : ViewBinding> :
    AppCompatActivity(), KtBaseContract.IBaseUi {

    /**
     * The runtime class's simple name, so each subclass gets its own tag.
     */
    protected val TAG: String = javaClass.simpleName

    val activity: AppCompatActivity
        get() = this

    /**
     * First touched in onCreate when it is added as a lifecycle observer, so it exists and is
     * attached to this activity before any subclass code runs. createP returns null unless it is
     * overridden. What createPresenter then builds is decided there.
     */
    val presenter: P by lazy {
        createPresenter(createP()).apply {
            attachView(this@AppBaseActivity)
        }
    }

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreate sets _binding. Nothing clears it
     * afterwards.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Built on first use, so a screen that never shows or hides loading never creates a dialog.
     */
    private val dialog: LoadingProgressDialog by lazy {
        LoadingProgressDialog(this)
    }

    /**
     * Built by createStatusBarConfig on first init, so a subclass override takes effect.
     */
    private val statusBarConfig: ImmersionBar by lazy {
        createStatusBarConfig()
    }

    /**
     * Null when isNeedBaseToolBar returns false, which turns every title update into a no-op on
     * the bar.
     */
    private var titleView: TextView? = null
    /**
     * Holds the binding root and later the blank view. It is set in onCreate, and initBlankView
     * needs it to be set.
     */
    private lateinit var contentLayout: FrameLayout
    var blankView: BlankView? = null

    /**
     * Override to supply a presenter. The default null leaves the choice to createPresenter.
     */
    open fun createP(): P? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of presenter, so the lazy block creates it and attaches it here,
        // before any view exists.
        lifecycle.addObserver(presenter)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (isNeedBaseToolBar()) {
            // The bar height is 44dp, converted to pixels by dp.
            root.addView(createTitleBar(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)))
        }
        contentLayout = FrameLayout(this)
        // Passing contentLayout as the parent builds the binding root's XML layout params. attach
        // false leaves the adding to the next line, with explicit match-parent sizes.
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, contentLayout, false)
        contentLayout.addView(binding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A height of 0 with weight 1 gives the content all the height left below the title bar.
        root.addView(contentLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        if (isStatusBarEnabled()) {
            statusBarConfig.init()
        }
        // initView runs before the presenter starts, so views and listeners already exist when the
        // presenter begins its work.
        initView()
        presenter.onStartFromFragment()
    }

    abstract fun initView()

    /**
     * A white bar with a back arrow on the left and the title in the middle.
     */
    private fun createTitleBar(): View {
        val bar = FrameLayout(this)
        bar.setBackgroundColor(Color.WHITE)
        val back = ImageView(this).apply {
            setImageResource(R.drawable.abc_ic_ab_back_material)
            setColorFilter(Color.BLACK)
            scaleType = ImageView.ScaleType.CENTER
            // The back arrow behaves like the system back action.
            setOnClickListener { onBackPressed() }
        }
        bar.addView(back, FrameLayout.LayoutParams(dp(44), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        titleView = TextView(this).apply {
            setTextColor(Color.BLACK)
            textSize = 17f
            gravity = Gravity.CENTER
            setSingleLine()
            // Takes the activity title as it is at creation. Later changes arrive through
            // setTitle.
            text = this@AppBaseActivity.title
        }
        bar.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        return bar
    }

    /**
     * Truncates to whole pixels. For example, 44 at a density of 2.625 gives 115.5, which becomes
     * 115, and at a density of 3.0 it gives 132.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Override with false to get no bar. The title methods then change only the activity title.
     */
    open fun isNeedBaseToolBar(): Boolean {
        return true
    }

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * fitsSystemWindows pads the content below the status bar, and the dark font suits the white
     * bar.
     */
    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Keeps the custom bar in step with the activity title. The call does nothing when there
        // is no bar.
        titleView?.text = title
    }

    fun setTitleAndBold(title: String, bold: Boolean) {
        setTitle(title)
        // The bold flag is applied after the text, and it only takes effect when a bar exists.
        titleView?.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setTitleAndBold(@StringRes resId: Int, bold: Boolean) {
        setTitleAndBold(getString(resId), bold)
    }

    override fun showLoading(msg: String) {
        // The user can dismiss this dialog. showLoadingCannotCancel turns that off for the same
        // shared dialog.
        dialog.setCancelable(true)
        dialog.show(msg)
    }

    override fun showLoadingCannotCancel(msg: String) {
        dialog.setCancelable(false)
        dialog.show(msg)
    }

    override fun hideLoading() {
        // Reading dialog creates it if it was never shown. The isShowing check skips dismiss when
        // nothing is on screen.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun showBlank(tip: String?, isShowRetry: Boolean) {
        // Creates the blank view on first use, so showBlank works without any setup.
        initBlankView()
        blankView?.showBlank(tip, isShowRetry)
    }

    /**
     * Also creates the view, so a retry listener can be set before the first showBlank.
     */
    override fun setRetryOnclick(listener: View.OnClickListener) {
        initBlankView()
        blankView?.setOnReTryClickListener(listener)
    }

    /**
     * Does nothing before the blank view has been created.
     */
    override fun hideBlank() {
        blankView?.hideBlank()
    }

    /**
     * Laid over the binding's root, hidden until showBlank.
     */
    private fun initBlankView() {
        // The view is added after the binding root, so the FrameLayout draws it on top. It is
        // created once and reused.
        if (blankView == null) {
            blankView = BlankView(this)
            blankView?.visibility = View.GONE
            contentLayout.addView(blankView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Returns the activity itself as the context the presenter uses for UI work.
     */
    override fun getUiContext(): Context {
        return this
    }
}
