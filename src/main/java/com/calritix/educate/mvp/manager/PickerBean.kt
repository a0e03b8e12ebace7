package com.calritix.educate.mvp.manager

import org.jaaksi.pickerview.dataset.OptionDataSet

/**
 * One option of a single-level picker: shown by name, carrying its id.
 */
class PickerBean<T>(val name: String, val id: T) : OptionDataSet {

    override fun getCharSequence(): CharSequence = name

    override fun getValue(): String = id.toString()

    /**
     * No subs keeps the picker at a single level.
     */
    override fun getSubs(): List<OptionDataSet>? = null
}
