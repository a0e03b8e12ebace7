package com.calritix.educate.mvp.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * CollapsingToolbarLayout that reports when its scrims are shown or hidden.
 */
class XCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    interface OnScrimsListener {
        fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean)
    }

    private var onScrimsListener: OnScrimsListener? = null

    /**
     * Whether the scrims are currently shown; false until the toolbar first collapses.
     */
    var mScrimsShown = false
        /**
         * Only setScrimsShown changes this.
         */
        private set

    fun setOnScrimsListener(listener: OnScrimsListener) {
        // One listener only; a new one replaces the old.
        onScrimsListener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // super runs first, so the scrims are already updated when the listener is told.
        super.setScrimsShown(shown, animate)
        // The listener hears only real changes, not every offset update.
        if (mScrimsShown != shown) {
            mScrimsShown = shown
            onScrimsListener?.onScrimsStateChange(this, shown)
        }
    }
}
