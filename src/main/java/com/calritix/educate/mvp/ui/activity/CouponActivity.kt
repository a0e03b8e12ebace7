/*
 * Coupon screen: a vertical list with item spacing and white status bar. The presenter's
 * requestCoupons gives rows already split into title rows and coupon rows, which CouponAdapter
 * draws by type.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityCouponBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.CouponPresenter
import com.calritix.educate.mvp.ui.adapter.CouponAdapter

/**
 * 卡券: the user's coupons, title rows and coupon rows from the presenter.
 */
class CouponActivity : AppBaseActivity<CouponPresenter, ActivityCouponBinding>() {

    private val adapter = CouponAdapter()

    override fun initView() {
        setTitleAndBold("卡券", true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(7).apply { buildOthers(true) })
        binding.recyclerView.adapter = adapter
        // The callback replaces the whole list; there is no paging on this screen.
        presenter.requestCoupons {
            adapter.setList(it)
            // Checked after setList, so the empty view shows only when the result has no rows,
            // including no title rows.
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(R.layout.common_empty_view)
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
