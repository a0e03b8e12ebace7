package com.calritix.educate.mvp.model.entity.resp

/**
 * One node of the province / city / district tree; children is empty on the last level.
 */
data class RespCityEntity(
    val id: Int = 0,
    val name: String = "",
    val pinyin: String = "",
    val children: List<RespCityEntity> = listOf()
)
