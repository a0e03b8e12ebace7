package com.bradetro.frame.widget.tabbottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bradetro.common.view.databinding.WidgetTabBottomBinding

/**
 * Bottom bar of four tabs (icon + label). A tap selects a tab through setIndexSelect; the index
 * listener may veto it by returning true, in which case the previous tab stays selected.
 */
class TabBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Attached now (true), so the tab views are children of this bar from construction on.
     */
    private val binding = WidgetTabBottomBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs = listOf(
        binding.layoutTabbuttom1, binding.layoutTabbuttom2,
        binding.layoutTabbuttom3, binding.layoutTabbuttom4
    )
    private var onIndexListener: ((index: Int) -> Boolean)? = null

    /**
     * -1 until a tab is selected.
     */
    var currentIndex = -1
        private set

    init {
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                // Tapping the selected tab again does nothing.
                if (index != currentIndex) {
                    setIndexSelect(index, true)
                }
            }
        }
    }

    /**
     * The listener gets the index about to be selected; true intercepts (nothing changes), false
     * lets the selection happen.
     */
    fun setOnIndexListener(listener: (index: Int) -> Boolean) {
        onIndexListener = listener
    }

    /**
     * Selects the tab at index. With notify the listener is asked first and may veto; without it
     * only the tab's look changes.
     */
    fun setIndexSelect(index: Int, notify: Boolean) {
        // A null listener counts as no veto, since null == true is false.
        if (notify && onIndexListener?.invoke(index) == true) {
            return
        }
        currentIndex = index
        // At most one tab is marked. An index outside 0..3 deselects all but still becomes
        // currentIndex.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }
}
