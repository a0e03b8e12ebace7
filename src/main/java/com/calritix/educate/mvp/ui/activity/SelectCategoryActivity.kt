/*
 * Shows a two-pane category picker: top-level categories in a vertical list, and the selected
 * category's children in a three-column grid. initView asks the presenter for the data, and
 * onResultCategoryList builds both adapters when it arrives. Tapping a top-level item moves the
 * selection mark and swaps the grid's contents. Tapping a child opens the organization list for
 * it.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.databinding.ActivitySelectCategoryBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.CategoryContract
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.presenter.SelectCategoryPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.CategoryPrimaryAdapter
import com.calritix.educate.mvp.ui.adapter.CategorySecondaryAdapter

class SelectCategoryActivity : AppBaseActivity<SelectCategoryPresenter, ActivitySelectCategoryBinding>(),CategoryContract.Ui{

    override fun initView() {
        setTitleAndBold("选择类别", true)
        presenter.requestCategoryData()
    }

    override fun onResultCategoryList(resultData: MutableList<RespCategoryEntity>) {
        if (resultData.isEmpty()){
            // With no categories, neither list gets an adapter and a blank state is shown instead.
            showBlank("暂无数据")
            return
        }
        binding.categoryPrimaryView.layoutManager= LinearLayoutManager(this)
        // The first category is pre-selected so the highlight matches the children shown in the
        // grid at start.
        resultData[0].isSelected=true
        val primaryAdapter=CategoryPrimaryAdapter(resultData)
        binding.categoryPrimaryView.adapter=primaryAdapter
        val secondaryAdapter=CategorySecondaryAdapter(resultData[0].children)
        binding.categorySecondView.adapter=secondaryAdapter
        primaryAdapter.setOnItemClickListener { adapter, view, position ->
            val data=primaryAdapter.data
            val category=data[position]
            for (item in data){
                // The null check keeps an item with a null id from being selected, even when the
                // tapped item's id is also null.
                item.isSelected= item.id != null && item.id == category.id
            }
            // The same list is passed back so the adapter redraws the changed selection marks.
            primaryAdapter.setList(data)
            secondaryAdapter.setNewInstance(category.children)
        }
        binding.categorySecondView.layoutManager= GridLayoutManager(this,3)
        secondaryAdapter.setOnItemClickListener { adapter, view, position ->
            val category=adapter.getItem(position) as RespCategoryEntity
            Router.jumpToOrganizationListActivity(this,category)
        }
    }
}
