/*
 * Sets the gaps between grid cells and paints them in one colour. getItemOffsets splits
 * horizontalSpan across the columns so that every cell loses the same width, and it adds
 * verticalSpan under each row. onDraw fills bands below and to the right of each child with the
 * paint. The Builder turns dimension resources or pixel values into the four constructor
 * arguments.
 */
package com.calritix.educate.mvp.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid: horizontalSpan between columns, verticalSpan under each row (under the last
 * row only with showLastLine), both painted in one colour.
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    color: Int,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The colour arrives only through the constructor, so changing it means building a new
     * decoration.
     */
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Any layout manager other than a grid counts as one column. Then column is always 0, left
        // and right are both 0, and only the bottom gap applies.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val itemCount = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        // Each column gives up the same total width, so the cells stay equal.
        outRect.left = column * horizontalSpan / spanCount
        // Example with 3 columns and a horizontalSpan of 30: column 0 gets 0 and 20, column 1 gets
        // 10 and 10, column 2 gets 20 and 0. Each cell loses 20, and each neighbouring pair adds
        // up to 30. Integer division can shift this by one pixel.
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount
        // With 7 items in 3 columns, the last row index is 6 / 3 = 2, so only position 6 is on the
        // last row, while positions 3 to 5 are on row 1.
        val isLastRow = position / spanCount == (itemCount - 1) / spanCount
        outRect.bottom = if (isLastRow && !showLastLine) 0 else verticalSpan
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The bands are drawn for every attached child. onDraw runs before the children are drawn,
        // so the cells cover anything painted under them.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bottom band runs the width of the child plus horizontalSpan, which also fills
            // the corner where the two bands meet.
            val bottom = child.bottom + params.bottomMargin
            c.drawRect(
                (child.left - params.leftMargin).toFloat(), bottom.toFloat(),
                (child.right + params.rightMargin + horizontalSpan).toFloat(), (bottom + verticalSpan).toFloat(), paint
            )
            val right = child.right + params.rightMargin
            // The right band is horizontalSpan wide and runs from the child's top to its bottom.
            c.drawRect(
                right.toFloat(), (child.top - params.topMargin).toFloat(),
                (right + horizontalSpan).toFloat(), bottom.toFloat(), paint
            )
        }
    }

    /**
     * Defaults are no gaps, a transparent colour and a gap under the last row. With a null
     * context, any resource-based setter yields 0 or a transparent colour.
     */
    class Builder(private val context: Context?) {
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var color = Color.TRANSPARENT
        private var showLastLine = true

        /**
         * An Int argument picks this resource overload, so a pixel value must be passed as a
         * Float, such as 10f.
         */
        fun setHorizontalSpan(@DimenRes resId: Int): Builder {
            horizontalSpan = context?.resources?.getDimensionPixelSize(resId) ?: 0
            return this
        }

        fun setHorizontalSpan(px: Float): Builder {
            // toInt truncates, so 10.7f gives 10 pixels.
            horizontalSpan = px.toInt()
            return this
        }

        fun setVerticalSpan(@DimenRes resId: Int): Builder {
            verticalSpan = context?.resources?.getDimensionPixelSize(resId) ?: 0
            return this
        }

        fun setVerticalSpan(px: Float): Builder {
            verticalSpan = px.toInt()
            return this
        }

        fun setColorResource(@ColorRes resId: Int): Builder {
            color = context?.let { ContextCompat.getColor(it, resId) } ?: Color.TRANSPARENT
            return this
        }

        fun setShowLastLine(show: Boolean): Builder {
            showLastLine = show
            return this
        }

        fun build(): GridItemDecoration {
            return GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine)
        }
    }
}
