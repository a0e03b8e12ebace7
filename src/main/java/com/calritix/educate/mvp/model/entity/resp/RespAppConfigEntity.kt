/*
 * The app config as the server sends it; SpAppConfigModel stores it as JSON, and every field
 * defaults to empty.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespAppConfigEntity(
    val org_type: List<RespOptionEntity> = listOf(),
    val user_sex: List<RespOptionEntity> = listOf(),
    val about_url: String = ""
)
