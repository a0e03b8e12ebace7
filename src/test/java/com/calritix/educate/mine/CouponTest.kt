/*
 * Logs in a seeded user, opens the coupon screen and waits for its adapter to fill from the stub
 * server. It then binds every row by hand to read what each one shows. Entries without a coupon
 * are status titles, and each group of coupons follows its title in the order usable, used,
 * expired.
 */
package com.calritix.educate.mine

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.TestSupport
import com.calritix.educate.databinding.ItemCouponBinding
import com.calritix.educate.databinding.ItemCouponTitleBinding
import com.calritix.educate.mvp.ui.activity.CouponActivity
import com.calritix.educate.mvp.ui.adapter.CouponAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.text.SimpleDateFormat

/** Coupons: the user's coupons from the server, each group under its status title. */
@RunWith(AndroidJUnit4::class)
class CouponTest {
    @Test fun coupons() {
        TestSupport.login("13900004101")
        val rv = Robolectric.buildActivity(CouponActivity::class.java).setup().get().binding.recyclerView
        val ad = rv.adapter as CouponAdapter
        TestSupport.idleUntil { ad.data.isNotEmpty() }
        // Creates and binds a holder for each position using the adapter's own view type, so every
        // row is read even if the list never lays it out.
        val rows = ad.data.indices.map { ad.createViewHolder(rv, ad.getItemViewType(it)).apply { ad.bindViewHolder(this, it) }.itemView }
        assertEquals(listOf("可使用", "新人体验券|体验券|立即使用", "满100减20|代金券|立即使用", "已使用",
            "试听课券|体验券|已使用", "已过期", "八折券|折扣券|已过期"), rows.mapIndexed { i, v ->
            if (ad.data[i].coupon == null) ItemCouponTitleBinding.bind(v).tvCouponTitle.text.toString()
            else ItemCouponBinding.bind(v).run { "${tvCouponInTitle.text}|${tvStatus.text}|${tvCouponUse.text}" }
        })
        val f = SimpleDateFormat("yyyy-MM-dd")
        // The validity line joins the start and end times, formatted yyyy-MM-dd in the device
        // zone, with " ~ ".
        assertEquals(f.format(1767225600000L) + " ~ " + f.format(1798761599000L), ItemCouponBinding.bind(rows[1]).tvTime.text.toString())
    }
}
