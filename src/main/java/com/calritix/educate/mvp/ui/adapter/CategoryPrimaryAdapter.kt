/*
 * Draws one row of the left category column. Its look follows item.isSelected alone; the adapter
 * never changes that flag, so the screen has to set it and redraw the rows.
 */
package com.calritix.educate.mvp.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

/**
 * Left column of the category screen; the selected category is white with theme-coloured bold text.
 */
class CategoryPrimaryAdapter(data: MutableList<RespCategoryEntity>) :
    BaseQuickAdapter<RespCategoryEntity, BaseViewHolder>(R.layout.item_category_primary, data) {

    override fun convert(holder: BaseViewHolder, item: RespCategoryEntity) {
        holder.getView<TextView>(R.id.tvCategoryPrimaryName).apply {
            text = item.name ?: ""
            // e.g. a selected row is bold theme-coloured text on white, any other row normal
            // primary text on the page background.
            typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(ContextCompat.getColor(context, if (item.isSelected) R.color.common_theme_color else R.color.app_text_primary))
            setBackgroundColor(ContextCompat.getColor(context, if (item.isSelected) R.color.white else R.color.app_page_bg))
        }
    }
}
