/*
 * Builds a loading dialog in code: the constructor assembles the box once, and show(msg) only
 * swaps the message before showing, so one instance can be reused with different messages.
 */
package com.bradetro.frame.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bradetro.frame.R
import com.bradetro.frame.utils.ResourceUtil

/**
 * Small dark box with a spinner and a message, centred over a dimmed page.
 */
class LoadingProgressDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context)

    init {
        // Has to come before setContentView; it drops the title area so only the box appears.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = ResourceUtil.dp2px(110)
            minimumHeight = ResourceUtil.dp2px(100)
            setBackgroundResource(R.drawable.frame_bg_loading)
            val padding = ResourceUtil.dp2px(16)
            setPadding(padding, padding, padding, padding)
        }
        box.addView(ProgressBar(context), LinearLayout.LayoutParams(ResourceUtil.dp2px(36), ResourceUtil.dp2px(36)))
        messageView.setTextColor(Color.WHITE)
        messageView.textSize = 13f
        box.addView(messageView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = ResourceUtil.dp2px(10) })
        setContentView(box)
        // A transparent window background leaves the box's own drawable as the only visible frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps do not dismiss it; back still cancels, as cancelable keeps its default.
        setCanceledOnTouchOutside(false)
    }

    /**
     * Shows the dialog with msg under the spinner; an empty msg shows the spinner alone.
     */
    fun show(msg: String) {
        messageView.text = msg
        // GONE rather than INVISIBLE, so an empty message takes no room and the spinner sits alone
        // in the box.
        messageView.visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
        show()
    }
}
