/*
 * An organization summary whose fields (id, name, avatar, address, intro) may each be null.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespFocusOrgEntity(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val address: String? = null,
    val intro: String? = null
)
