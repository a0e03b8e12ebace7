/*
 * Turns SpAppConfigModel.getCityList() into three levels of AddressBean options: all top-level
 * cities, the children of one top-level id, and the children of one second-level id.
 */
package com.calritix.educate.mvp.manager

import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.zaaach.citypicker.model.City

object AddressDataManager {

    fun getCityLevel1() =
        SpAppConfigModel.getCityList().map { AddressBean(it) }

    fun getCityLevel2(idLevel1: Int) =
        SpAppConfigModel.getCityList().firstOrNull { it.id == idLevel1 }?.children?.map { AddressBean(it) }
            ?: emptyList()

    /**
     * Scans each top-level entry's children in order and takes the first matching id; no match at
     * any step returns an empty list.
     */
    fun getCityLevel3(idPre: Int) =
        SpAppConfigModel.getCityList().firstNotNullOfOrNull { level1 ->
            level1.children.firstOrNull { it.id == idPre }
        }?.children?.map { AddressBean(it) }
            ?: emptyList()

}
