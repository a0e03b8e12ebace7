/*
 * Draws a subcategory cell of the selected category: the name, or empty text when it is null, and
 * the icon loaded by Glide. It uses the same layout and binding as MainCategoryAdapter.
 */
package com.calritix.educate.mvp.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.databinding.ItemHomeCategoryBinding
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

/**
 * Subcategories of the selected category, icon over name.
 */
class CategorySecondaryAdapter(children: MutableList<RespCategoryEntity>?) :
    BaseQuickAdapter<RespCategoryEntity, BaseViewHolder>(R.layout.item_home_category, children) {

    override fun convert(holder: BaseViewHolder, item: RespCategoryEntity) {
        // The row is bound anew on each call; nothing is cached in the holder.
        val binding = ItemHomeCategoryBinding.bind(holder.itemView)
        binding.tvCategoryName.text = item.name ?: ""
        Glide.with(context).load(item.icon).into(binding.ivCategoryIcon)
    }
}
