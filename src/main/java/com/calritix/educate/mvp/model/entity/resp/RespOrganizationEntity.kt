/*
 * One page of organizations with its paging counts; the page defaults to 1.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespOrganizationEntity(
    val page: Int = 1,
    val pageSize: Int = 0,
    val total: Int = 0,
    val data: List<RespOrgItemEntity> = listOf()
)
