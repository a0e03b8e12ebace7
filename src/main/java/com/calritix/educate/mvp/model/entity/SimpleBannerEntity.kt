/*
 * A banner with only an image source; its title is always the empty string.
 */
package com.calritix.educate.mvp.model.entity

import com.stx.xhb.androidx.entity.BaseBannerInfo

class SimpleBannerEntity(private val url: String) : BaseBannerInfo {
    override fun getXBannerUrl(): Any {
        return url
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
