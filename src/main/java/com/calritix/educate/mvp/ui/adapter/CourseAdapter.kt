/*
 * Draws one course row of an organization: the name and intro, empty when null, and the cover
 * loaded with Glide into the row's image. The view ids carry collect names, but the fields come
 * from OrgCourse.
 */
package com.calritix.educate.mvp.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.databinding.ItemCourseBinding
import com.calritix.educate.mvp.model.entity.resp.OrgCourse

/**
 * An organization's course: cover, name and intro.
 */
class CourseAdapter(data: MutableList<OrgCourse>? = null) :
    BaseQuickAdapter<OrgCourse, BaseViewHolder>(R.layout.item_course, data) {

    override fun convert(holder: BaseViewHolder, item: OrgCourse) {
        val binding = ItemCourseBinding.bind(holder.itemView)
        binding.tvCollectTitle.text = item.name ?: ""
        binding.tvCollectSubTitle.text = item.intro ?: ""
        // A null cover gives Glide no image to load.
        Glide.with(context).load(item.cover).into(binding.ivCollectIcon)
    }
}
