/*
 * Keeps server data in the store named appConfigSp as Gson JSON and parses it again on every read.
 * Hot and open cities become the city picker's HotCity and City objects, and each one's province
 * is found by searching the stored tree. The picked city is saved as a JSON array of four strings.
 */
package com.calritix.educate.mvp.model.sp

import com.bradetro.frame.storagelayer.BaseSp
import com.calritix.educate.mvp.model.entity.resp.RespAppConfigEntity
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespCityEntity
import com.calritix.educate.mvp.model.entity.resp.RespOptionEntity
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity

/**
 * The server's city tree and app config (saveCityData / saveAppConfig), and the city picked on home.
 */
object SpAppConfigModel : BaseSp("appConfigSp") {

    private const val CITY_DATA = "cityData"
    private const val APP_CONFIG = "appConfig"
    private const val SELECTED_CITY = "selectedCity"

    fun saveCityData(data: RespCityDataEntity) {
        put(CITY_DATA, Gson().toJson(data))
    }

    /**
     * With nothing stored, the default "{}" gives an entity whose three lists are all empty.
     */
    private fun getCityData(): RespCityDataEntity = Gson().fromJson(this[CITY_DATA, "{}"])

    /**
     * Provinces, their cities and the cities' districts.
     */
    fun getCityList(): List<RespCityEntity> = getCityData().list

    fun getHotCityList(): List<HotCity>? =
        getCityData().run { hot.map { HotCity(it.name, provinceOf(it), it.id.toString()) } }

    /**
     * The open cities.
     */
    fun getBaseCityList(): List<City>? =
        getCityData().run { open.map { City(it.name, provinceOf(it), it.pinyin, it.id.toString()) } }

    /**
     * Searches every province's children for the id; a city that is not in the tree gets "" as its
     * province.
     */
    private fun RespCityDataEntity.provinceOf(city: RespCityEntity): String =
        list.firstOrNull { province -> province.children.any { it.id == city.id } }?.name ?: ""

    fun saveSelectedCity(city: City) {
        put(SELECTED_CITY, Gson().toJson(listOf(city.name, city.province, city.pinyin, city.code)))
    }

    fun getSelectedCity(): City? {
        // The fields are name, province, pinyin and code, in the order saveSelectedCity wrote
        // them. Any other count, including the "[]" default, returns null.
        val fields: List<String> = Gson().fromJson(this[SELECTED_CITY, "[]"])
        return if (fields.size == 4) City(fields[0], fields[1], fields[2], fields[3]) else null
    }

    fun saveAppConfig(config: RespAppConfigEntity) {
        put(APP_CONFIG, Gson().toJson(config))
    }

    private fun getAppConfig(): RespAppConfigEntity = Gson().fromJson(this[APP_CONFIG, "{}"])

    val orgType: List<RespOptionEntity>
        get() = getAppConfig().org_type

    val userSex: List<RespOptionEntity>
        get() = getAppConfig().user_sex

    fun getAboutUrl(): String = getAppConfig().about_url
}
