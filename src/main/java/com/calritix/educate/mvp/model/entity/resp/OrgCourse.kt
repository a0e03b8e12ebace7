/*
 * A course of an organization: four nullable strings that go into a Parcel and come back through
 * CREATOR.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

class OrgCourse(
    val id: String? = null,
    val name: String? = null,
    val cover: String? = null,
    val intro: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(intro)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgCourse> {
        override fun createFromParcel(parcel: Parcel): OrgCourse {
            // Reads the strings in the order they were written (id, name, cover, intro); swapping
            // any two writes would swap these fields.
            return OrgCourse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrgCourse?> {
            return arrayOfNulls(size)
        }
    }
}
