/*
 * Shows a list of OrgCourse that its owner hands in through initCourse. The fragment loads no data
 * of its own. initView must run first, since it attaches the adapter and spacing to the list.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.calritix.educate.mvp.presenter.CoursePresenter
import com.calritix.educate.mvp.ui.adapter.CourseAdapter

/**
 * 课程: the courses of the organization shown by OrganizationDetailActivity.
 */
class CourseFragment : AppBaseFragment<CoursePresenter, ActivityMineCollectBinding>() {

    val adapter = CourseAdapter()

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // SpacesItemDecoration(7) with buildOthers(true) sets the gap between the course rows.
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(7).apply { buildOthers(true) })
        binding.recyclerView.adapter = adapter
    }

    fun initCourse(list: List<OrgCourse>) {
        // Same guard as OrganizationDynamicFragment.initVideo: a list for a fragment that is not
        // attached is dropped.
        if (!isAdded) {
            return
        }
        adapter.setList(list)
        // The empty view is set only after setList, and only when the new list has no rows.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }
}
