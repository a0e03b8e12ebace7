/*
 * An organization's details. Android can write it into a Parcel and rebuild it through CREATOR,
 * with each field read back in the order it was written.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * org_status 1 is a checked organization. has_collected is whether the user follows it.
 * Written and read field by field in the same order.
 */
class Org(
    val id: String? = null,
    val org_name: String? = null,
    val avatar: String? = null,
    val intro: String? = null,
    val address: String? = null,
    val tel: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val cates: List<RespCategoryEntity>? = null,
    val org_status: Int? = null,
    var has_collected: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(org_name)
        parcel.writeString(avatar)
        parcel.writeString(intro)
        parcel.writeString(address)
        parcel.writeString(tel)
        parcel.writeString(lat)
        parcel.writeString(lng)
        // The categories go as a typed list and are read back with RespCategoryEntity.CREATOR; a
        // null list comes back as null.
        parcel.writeTypedList(cates)
        // writeValue is used, not writeInt, because both fields are nullable. writeValue stores a
        // type tag, so null comes back as null rather than 0 or false.
        parcel.writeValue(org_status)
        parcel.writeValue(has_collected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Parcelable contract looks up, as a static field of Org.
     */
    companion object CREATOR : Parcelable.Creator<Org> {
        override fun createFromParcel(parcel: Parcel): Org {
            // Reads in exactly the write order: eight strings (id through lng), the list, then the
            // two tagged values. Changing the order on one side only would shift every later
            // field.
            return Org(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.createTypedArrayList(RespCategoryEntity.CREATOR),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<Org?> {
            return arrayOfNulls(size)
        }
    }
}
