package com.bradetro.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bradetro.frame.utils.ResourceUtil

/**
 * Coupon-shaped container: a LinearLayout whose background and children get a half-circle notch
 * cut out of the middle of the left and right edges, like a ticket.
 */
class CouponDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * 8 dp radius: each notch is 16 dp tall.
     */
    private val notchRadius = ResourceUtil.dp2px(8).toFloat()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val bounds = RectF()

    /**
     * Overrides draw, not onDraw, so children are cut as well.
     */
    override fun draw(canvas: Canvas) {
        // Drawn into a layer so the notches clear to transparent instead of to black.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        val count = canvas.saveLayer(bounds, null)
        super.draw(canvas)
        // Centred on the edge, so only the inner half of each circle falls inside the layer and is
        // cleared.
        canvas.drawCircle(0f, height / 2f, notchRadius, clearPaint)
        canvas.drawCircle(width.toFloat(), height / 2f, notchRadius, clearPaint)
        canvas.restoreToCount(count)
    }
}
