package com.bradetro.frame.extend

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.bradetro.frame.utils.ResourceUtil

/**
 * Rounds all four corners by radius dp, keeping a solid background color if present; call it again
 * after changing the background color.
 */
fun View.setCorner(radius: Float) {
    setCorner(radius, radius, radius, radius)
}

/**
 * Rounds each corner by its own radius in dp, keeping a solid background color if present. A color
 * of 0 or a non-color background leaves the new drawable unfilled.
 */
fun View.setCorner(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
    val gradientDrawable = GradientDrawable()
    // Only a ColorDrawable's color is kept. Image, shape or ripple backgrounds are replaced
    // without their content.
    val color: Int = if (background is ColorDrawable) {
        (background as ColorDrawable).color
    } else {
        0
    }
    if (color != 0) {
        gradientDrawable.setColor(color)
    }
    // cornerRadii runs clockwise from top-left: top-left, top-right, bottom-right, bottom-left,
    // an x and a y radius each.
    val tl = ResourceUtil.dp2px(topLeft).toFloat()
    val tr = ResourceUtil.dp2px(topRight).toFloat()
    val bl = ResourceUtil.dp2px(bottomLeft).toFloat()
    val br = ResourceUtil.dp2px(bottomRight).toFloat()
    // Example: setCorner(8f, 8f, 0f, 0f) rounds only the top two corners, 8 dp each.
    gradientDrawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    background = gradientDrawable
}

/**
 * Colours the first occurrence of sub, optionally bold and clickable, keeping spans already on
 * the text, so calls can be chained. Text without sub comes back unchanged. A clickable span needs
 * LinkMovementMethod on its TextView.
 */
fun CharSequence.toRichColor(sub: String, color: Int, bold: Boolean, click: ClickableSpan?): CharSequence {
    // Copies the text with its spans, so the receiver itself is not changed.
    val builder = SpannableStringBuilder(this)
    // Only the first match is styled. Later occurrences keep no span.
    val start = indexOf(sub)
    if (start < 0) {
        return builder
    }
    // Example: "Total 12 items" with sub "12" spans indices 6 to 8.
    val end = start + sub.length
    // The click span goes first, so the colour span set after it wins over the link colour.
    if (click != null) {
        builder.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Exclusive at both ends, so text inserted at either edge later does not take the colour.
    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bold) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
