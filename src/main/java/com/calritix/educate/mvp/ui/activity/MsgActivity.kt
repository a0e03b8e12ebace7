/*
 * Message centre screen with two swipeable tabs, notices and announcements, each backed by a
 * MsgFragment. titles and the fragments list share one order, so tab i shows the fragment made by
 * newInstance(i). The tab strip is bound to the ViewPager with setViewPager. A page listener
 * restyles the titles on every later selection, and initView styles the starting tab once.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMsgBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.MsgPresenter
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.ui.fragment.MsgFragment

class MsgActivity : AppBaseActivity<MsgPresenter, ActivityMsgBinding>() {
    private val titles = arrayOf("通知", "公告")

    override fun initView() {
        setTitleAndBold("消息中心", true)
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(MsgFragment.newInstance(0))
        fragments.add(MsgFragment.newInstance(1))
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the other fragment is held at STARTED.
        binding.homeViewPager.adapter = ViewPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The selected title becomes fake-bold at 19sp and every other title becomes plain at
            // 14sp. The loop uses titles.indices, which matches the tab count because setViewPager
            // receives the same array.
            override fun onPageSelected(position: Int) {
                for (i in titles.indices) {
                    val textView = binding.tabHomeLayout.getTitleView(i)
                    if (i == position) {
                        textView.paint.isFakeBoldText = true
                        textView.textSize = 19f
                    } else {
                        textView.paint.isFakeBoldText = false
                        textView.textSize = 14f
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.tabHomeLayout.setViewPager(binding.homeViewPager, titles)
        // The page listener fires only on later selections, so the tab shown first gets the same
        // 19sp and 14sp styling here, after setViewPager has bound the titles.
        for (i in titles.indices) {
            val textView = binding.tabHomeLayout.getTitleView(i)
            if (i == binding.tabHomeLayout.currentTab) {
                textView.paint.isFakeBoldText = true
                textView.textSize = 19f
            } else {
                textView.paint.isFakeBoldText = false
                textView.textSize = 14f
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
