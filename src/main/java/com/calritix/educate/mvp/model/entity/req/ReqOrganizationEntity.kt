package com.calritix.educate.mvp.model.entity.req

/**
 * sort: "" (recommended), "views", "likes" or "distance". page starts at 1.
 */
class ReqOrganizationEntity(
    val lat: String = "",
    val lng: String = "",
    var categoryId: String = "",
    val keyword: String = "",
    val sort: String = ""
) {
    /**
     * page sits outside the constructor so it can step while the filters stay.
     */
    var page: Int = 1
}
