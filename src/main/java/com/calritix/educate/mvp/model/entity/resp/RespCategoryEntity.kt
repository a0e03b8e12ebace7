/*
 * A category node that may hold child categories; it goes into a Parcel recursively and comes back
 * through CREATOR.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * id -1 stands for "all categories". isSelected is screen state and is not parcelled.
 */
class RespCategoryEntity(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val children: MutableList<RespCategoryEntity>? = null
) : Parcelable {
    /**
     * Left out of writeToParcel, so a rebuilt copy always starts unselected.
     */
    var isSelected: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is nullable, so writeValue keeps a null apart from any number.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        // Each child is written by its own writeToParcel, so nesting has no fixed depth; a null
        // list stays null.
        parcel.writeTypedList(children)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespCategoryEntity> {
        override fun createFromParcel(parcel: Parcel): RespCategoryEntity {
            return RespCategoryEntity(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(CREATOR)
            )
        }

        override fun newArray(size: Int): Array<RespCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
