/*
 * Centered modal confirm popup with a title, a message and one or two buttons, built on
 * BasePopupWindow. Construction binds the inflated layout and makes it the content. onViewCreated
 * then sets a dimmed backdrop, centers the popup and blocks back press and outside taps, which
 * setOutSideDismissAndBackPress can turn back on. Every setter returns the same instance so calls
 * chain before showing, and showing and dismissing both animate with a scale from the center.
 */
package com.bradetro.frame.widget.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import com.bradetro.common.view.R
import com.bradetro.common.view.databinding.CommonCustomDialogLayoutBinding
import com.bradetro.frame.utils.ResourceUtil
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class CommonPopupWindow(context: Context) : BasePopupWindow(context) {

    /**
     * Written only by setSingleButtonStyle and read only by setRightButtonText, so the order of
     * those two calls matters.
     */
    private var isSingleStyle: Boolean = false
    /**
     * Public so callers can reach views that the setters don't cover.
     */
    var binding: CommonCustomDialogLayoutBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(ResourceUtil.getColor(context, R.color.black_transparent_60))
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    init {
        binding = CommonCustomDialogLayoutBinding.bind(
            createPopupById(R.layout.common_custom_dialog_layout)
        )
        contentView = binding.root
    }

    override fun onCreateShowAnimator(): Animator =
        AnimationHelper.asAnimator().withScale(ScaleConfig.CENTER).toShow()

    override fun onCreateDismissAnimator(): Animator =
        AnimationHelper.asAnimator().withScale(ScaleConfig.CENTER).toDismiss()

    fun setTitleText(textValue: String): CommonPopupWindow {
        binding.titleText.text = textValue
        return this
    }

    fun setContentText(textValue: String): CommonPopupWindow {
        binding.contentText.text = textValue
        return this
    }

    fun setSingleButtonStyle(isSingle: Boolean): CommonPopupWindow {
        isSingleStyle = isSingle
        // Single style removes the cancel button with GONE, so it takes no space; the done button
        // stays.
        if (isSingle) {
            binding.actionCancel.visibility = View.GONE
        } else {
            binding.actionCancel.visibility = View.VISIBLE
        }
        return this
    }

    fun setLeftButtonText(textValue: String): CommonPopupWindow {
        binding.actionCancel.text = textValue
        return this
    }

    fun setRightButtonText(textValue: String): CommonPopupWindow {
        // Once single style is on, the done button keeps whatever text it already had.
        if (isSingleStyle) {
            return this
        }
        binding.actionDone.text = textValue
        return this
    }

    /**
     * Unlike the two-argument overload, this only attaches the listener and does not dismiss the
     * popup.
     */
    fun setLeftClickListener(clickListener: View.OnClickListener): CommonPopupWindow {
        binding.actionCancel.setOnClickListener(clickListener)
        return this
    }

    fun setRightClickListener(clickListener: View.OnClickListener): CommonPopupWindow {
        binding.actionDone.setOnClickListener(clickListener)
        return this
    }

    /**
     * A null or empty label falls back to the cancel_text resource. A click always dismisses first
     * and then calls the listener, if one is given.
     */
    fun setLeftClickListener(label: String?, clickListener: View.OnClickListener?): CommonPopupWindow {
        binding.actionCancel.text = if (label.isNullOrEmpty()) {
            ResourceUtil.getString(context, R.string.cancel_text)
        } else {
            label
        }
        binding.actionCancel.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
        return this
    }

    /**
     * Works like the left overload, with confirm_text as the default label.
     */
    fun setRightClickListener(label: String?, clickListener: View.OnClickListener?): CommonPopupWindow {
        binding.actionDone.text = if (label.isNullOrEmpty()) {
            ResourceUtil.getString(context, R.string.confirm_text)
        } else {
            label
        }

        binding.actionDone.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
        return this
    }

    /**
     * One flag drives both back-press and outside-tap dismissal.
     */
    fun setOutSideDismissAndBackPress(dismissEnable: Boolean): CommonPopupWindow {
        setBackPressEnable(dismissEnable)
        setOutSideDismiss(dismissEnable)
        return this
    }

}
