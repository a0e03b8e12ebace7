package com.calritix.educate.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per fragment in the list; tab titles are given to the tab layout, not here.
 */
class ViewPagerAdapter(fm: FragmentManager, behavior: Int, private val list: List<Fragment>) :
    FragmentPagerAdapter(fm, behavior) {

    /**
     * Returns the given instance. FragmentPagerAdapter calls this only when it has no fragment for
     * that position yet.
     */
    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
