package com.bradetro.frame.widget.tabbottom

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Switches tab fragments inside one container: each tab's fragment is added once (tagged by its
 * id) and later only shown or hidden, so it keeps its state and gets onHiddenChanged.
 */
class LogicFragmentSwitch(private val activity: FragmentActivity, @IdRes private val containerId: Int) {

    /**
     * Shows the fragment of tab id and hides the other tabs. If the tab already has a fragment
     * (also one restored after recreation), that one is shown and the given one is not used.
     */
    fun showFragmentById(id: Int, fragment: Fragment) {
        val manager = activity.supportFragmentManager
        val tag = TAG_PREFIX + id
        // Tag lookup comes first, so a repeated call or a restored fragment is not added twice.
        val target = manager.findFragmentByTag(tag) ?: fragment
        val transaction = manager.beginTransaction()
        if (!target.isAdded) {
            transaction.add(containerId, target, tag)
        }
        for (other in manager.fragments) {
            // Only fragments tagged with this prefix are hidden. Others in the same manager stay
            // as they are.
            if (other !== target && other.tag?.startsWith(TAG_PREFIX) == true && !other.isHidden) {
                transaction.hide(other)
            }
        }
        transaction.show(target)
        // Run now, so a second call finds the fragment by its tag.
        transaction.commitNowAllowingStateLoss()
    }

    companion object {
        private const val TAG_PREFIX = "LogicFragmentSwitch:"
    }
}
