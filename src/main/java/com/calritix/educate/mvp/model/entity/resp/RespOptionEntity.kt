package com.calritix.educate.mvp.model.entity.resp

/**
 * An id and name choice, e.g. an organization type or a sex.
 */
data class RespOptionEntity(val id: Int = 0, val name: String = "")
