package com.calritix.educate.mvp.model.entity.resp

/**
 * One organization in a list (RespOrganizationEntity.data).
 */
data class RespOrgItemEntity(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val address: String? = null,
    val intro: String? = null,
    val views: Int = 0,
    val likes: Int = 0
)
