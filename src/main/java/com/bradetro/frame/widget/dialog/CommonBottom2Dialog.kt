/*
 * Shows a bottom sheet with a title and subtitle that the user can close only through its close
 * icon. Construction inflates the layout, sets it as the content, rounds the root's top corners
 * through the setCorner extension and fills both text views from the constructor arguments.
 */
package com.bradetro.frame.widget.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.bradetro.common.view.databinding.CommonDialogSheet2BottomBinding
import com.bradetro.frame.utils.ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CommonBottom2Dialog(context: Context, val title: String, val subTitle: String) :
    BottomSheetDialog(context, com.bradetro.common.view.R.style.BottomSheetDialog) {

    /**
     * Inflated on first access, which is the setContentView call in init.
     */
    private val binding by lazy { CommonDialogSheet2BottomBinding.inflate(layoutInflater) }

    init {
        // Outside taps and back press are both turned off, so the close icon's dismiss is the only
        // way out set up here.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        this.setContentView(binding.root)
        binding.layoutRoot.setCorner(21f, 21f, 0f, 0f)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSheetTitle.text = title
        binding.tvSheetSubTitle.text = subTitle
    }

    // Replaces the background with a rounded one, keeping a solid background color if present.
    fun ViewGroup.setCorner(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        val gradientDrawable = GradientDrawable()
        // A color of 0 is treated as no color, so the new drawable is left unfilled.
        val color: Int = if (background is ColorDrawable) {
            (background as ColorDrawable).color
        } else {
            0
        }
        if (color != 0) {
            gradientDrawable.setColor(color)
        }
        // Each corner gets the same x and y radius, converted from dp to px.
        gradientDrawable.cornerRadii = floatArrayOf(
            ResourceUtil.dp2px(topLeft).toFloat(), ResourceUtil.dp2px(topLeft).toFloat(),
            ResourceUtil.dp2px(topRight).toFloat(), ResourceUtil.dp2px(topRight).toFloat(),
            ResourceUtil.dp2px(bottomLeft).toFloat(), ResourceUtil.dp2px(bottomLeft).toFloat(),
            ResourceUtil.dp2px(bottomRight).toFloat(), ResourceUtil.dp2px(bottomRight).toFloat()
        )
        background = gradientDrawable
    }

}
