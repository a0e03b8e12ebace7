package com.calritix.educate.mvp.model.entity.resp

/**
 * Times are in seconds. status: 0 unused, 1 used, 2 expired.
 */
data class RespCouponEntity(
    val id: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val start_time: Long = 0,
    val end_time: Long = 0,
    val status: Int = 0,
    val type_name: String? = null
)
