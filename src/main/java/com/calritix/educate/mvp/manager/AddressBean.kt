package com.calritix.educate.mvp.manager

import chihane.jdaddressselector.ISelectAble
import com.calritix.educate.mvp.model.entity.resp.RespCityEntity

/**
 * One province, city or district offered by the address selector.
 */
class AddressBean(val item: RespCityEntity) : ISelectAble {

    override fun getName(): String = item.name

    override fun getId(): Int = item.id

    /**
     * The selector gets the whole RespCityEntity back, so a pick still carries its children.
     */
    override fun getArg(): Any = item
}
