package com.calritix.educate.mvp.model.entity.resp

/**
 * list is the whole tree; hot and open are cities (second level) for the city picker.
 */
data class RespCityDataEntity(
    val list: List<RespCityEntity> = listOf(),
    val hot: List<RespCityEntity> = listOf(),
    val open: List<RespCityEntity> = listOf()
)
