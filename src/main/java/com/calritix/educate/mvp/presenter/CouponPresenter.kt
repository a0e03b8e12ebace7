/*
 * Fetches the coupons and flattens them into rows for a multi-type list, with a title row before
 * each non-empty status group. The callback gets the finished rows from inside the launched
 * request.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean

class CouponPresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>() {

    /**
     * The coupons grouped by status, each group under a title row: usable, used, expired; empty
     * groups are left out.
     */
    fun requestCoupons(cb: (List<CouponMultipleItemBean>) -> Unit) {
        launch({
            val coupons = AppConstant.httpService.couponList().check()
            val rows = mutableListOf<CouponMultipleItemBean>()
            // The order of STATUS_TITLES sets the group order, and a coupon whose status matches
            // none of the three is dropped. For example, statuses NORMAL, USED, NORMAL give:
            // usable title, two rows, used title, one row.
            for ((status, title) in STATUS_TITLES) {
                val group = coupons.filter { it.status == status }
                if (group.isEmpty()) continue
                // A title row carries no coupon, only its title text.
                rows.add(CouponMultipleItemBean(CouponMultipleItemBean.TYPE_TITLE, null).apply { titleContent = title })
                group.mapTo(rows) { CouponMultipleItemBean(CouponMultipleItemBean.TYPE_CONTENT, it) }
            }
            cb(rows)
        })
    }

    companion object {
        private val STATUS_TITLES = listOf(
            CouponMultipleItemBean.STATUS_NORMAL to "可使用",
            CouponMultipleItemBean.STATUS_USED to "已使用",
            CouponMultipleItemBean.STATUS_EXPIRED to "已过期"
        )
    }
}
