/*
 * Shows a bottom sheet of tappable text options above a cancel button, with outside-tap and
 * back-press dismissal turned off. addItem builds one full-width row per string in a vertical
 * container, separates the rows with thin divider views and gives one chosen row a different text
 * color. Each row's click passes its index and text to the caller's lambda. The sheet closes only
 * when that lambda returns true or when cancel is tapped.
 */
package com.bradetro.frame.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bradetro.common.view.databinding.CommonDialogSheetBottomBinding
import com.bradetro.frame.utils.ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CommonSheetBottomDialog(context: Context) :
    BottomSheetDialog(context, com.bradetro.common.view.R.style.BottomSheetDialog) {

    private val binding by lazy { CommonDialogSheetBottomBinding.inflate(layoutInflater) }

    init {
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        this.setContentView(binding.root)
        binding.tvSheetCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Identical to addOneItem apart from the text color. Rows get a 50dp minimum height and are
     * appended below earlier ones.
     */
    private fun addColorItem(itemTxt: String, listener: View.OnClickListener?) {
        val textView = AppCompatTextView(context)
        textView.minHeight = ResourceUtil.dp2px(50f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.parseColor("#FA6400"))
        textView.textSize = 15f
        textView.text = itemTxt
        textView.setOnClickListener(listener)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.layoutSheetBottom.addView(textView, lp)
    }

    private fun addOneItem(itemTxt: String, listener: View.OnClickListener?) {
        val textView = AppCompatTextView(context)
        textView.minHeight = ResourceUtil.dp2px(50f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.parseColor("#7d7d7d"))
        textView.textSize = 15f
        textView.text = itemTxt
        textView.setOnClickListener(listener)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.layoutSheetBottom.addView(textView, lp)
    }

    /**
     * Adds a 0.5dp full-width divider. It is public, so callers can also place one by hand.
     */
    fun addLine() {
        val lineView = View(context)
        lineView.setBackgroundColor(Color.parseColor("#d7d7d7"))
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.dp2px(0.5f)
        )
        binding.layoutSheetBottom.addView(lineView, lp)
    }

    /**
     * colorIndex defaults to 0, the first row, and a value outside the array highlights nothing.
     * For items A, B, C with colorIndex 1, the container gets A, line, B colored, line, C.
     * Repeated calls append to the same container, and no divider joins two batches because the
     * last row gets none.
     */
    fun addItem(colorIndex: Int = 0, items: Array<String>, actionListener: (index: Int, item: String) -> Boolean) {
        var idx = 0
        for (item in items) {
            // Post-increment gives 0 for the first item, and the fresh val lets each click lambda
            // keep its own index.
            val index = idx++
            if (index == colorIndex) {
                addColorItem(item) {
                    if (actionListener(index, item)) {
                        dismiss()
                    }
                }
            } else {
                addOneItem(item) {
                    if (actionListener(index, item)) {
                        dismiss()
                    }
                }
            }
            if (index != items.size - 1) {
                addLine()
            }
        }
    }

}
