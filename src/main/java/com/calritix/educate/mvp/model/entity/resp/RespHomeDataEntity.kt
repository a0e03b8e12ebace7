/*
 * Home screen data: the banners, empty by default, and a category list that may be null.
 */
package com.calritix.educate.mvp.model.entity.resp

import com.calritix.educate.mvp.model.entity.HomeBannerEntity

data class RespHomeDataEntity(
    val banner: List<HomeBannerEntity> = listOf(),
    val categoryList: List<RespCategoryEntity>? = null
)
