package com.calritix.educate.mvp.model.entity.resp

/**
 * An event the user joined; can_use turns false once it is used.
 */
data class RespJoinEventBean(
    val id: String? = null,
    val title: String? = null,
    val org_name: String? = null,
    val icon: String? = null,
    val start_time: Long = 0,
    val end_time: Long = 0,
    var can_use: Boolean = false
)
