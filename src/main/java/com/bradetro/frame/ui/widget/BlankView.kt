package com.bradetro.frame.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bradetro.frame.R
import com.bradetro.frame.utils.ResourceUtil

/**
 * Empty/error overlay: an image, a tip and an optional retry button on a white background. Pages
 * add it hidden over their content and show it through showBlank.
 */
class BlankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val imageView = ImageView(context)
    private val tipView = TextView(context)
    private val retryView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        // Swallows touches so the content below cannot be clicked through the overlay.
        isClickable = true

        // The default image. setImage replaces it per page.
        imageView.setImageResource(R.drawable.frame_ic_empty)
        // 100 dp square. At density 3 that is 300 px.
        addView(imageView, LayoutParams(ResourceUtil.dp2px(100), ResourceUtil.dp2px(100)))

        tipView.setTextColor(Color.parseColor("#999999"))
        tipView.textSize = 14f
        tipView.gravity = Gravity.CENTER
        addView(tipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ResourceUtil.dp2px(12)
        })

        retryView.setText(R.string.frame_blank_retry)
        retryView.setTextColor(Color.parseColor("#FA6400"))
        retryView.textSize = 14f
        retryView.setBackgroundResource(R.drawable.frame_bg_retry)
        retryView.setPadding(ResourceUtil.dp2px(20), ResourceUtil.dp2px(6), ResourceUtil.dp2px(20), ResourceUtil.dp2px(6))
        // Hidden until showBlank asks for it. GONE, so it takes no space under the tip.
        retryView.visibility = View.GONE
        addView(retryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ResourceUtil.dp2px(16)
        })
    }

    /**
     * Makes the view visible with the tip (the default empty tip when null) and shows the retry
     * button only when asked.
     */
    fun showBlank(tip: String?, isShowRetry: Boolean) {
        // Only null falls back. An empty string is shown as given, leaving the tip blank.
        tipView.text = tip ?: context.getString(R.string.frame_empty_tip)
        retryView.visibility = if (isShowRetry) View.VISIBLE else View.GONE
        // hideBlank changes only this visibility. Tip and retry state are overwritten on the next
        // showBlank.
        visibility = View.VISIBLE
    }

    fun hideBlank() {
        visibility = View.GONE
    }

    /**
     * The listener stays across show and hide, so it needs setting once.
     */
    fun setOnReTryClickListener(listener: View.OnClickListener) {
        retryView.setOnClickListener(listener)
    }

    fun setImage(resId: Int) {
        imageView.setImageResource(resId)
    }
}
