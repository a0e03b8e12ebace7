/*
 * An organization's event with its time window. It goes into a Parcel field by field and comes
 * back through CREATOR in the same order.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * Times are in seconds. has_collected is whether the user has taken (joined) the event.
 */
class OrgEvent(
    val id: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val type_name: String? = null,
    val start_time: Long = 0,
    val end_time: Long = 0,
    var has_collected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(type_name)
        // The times are non-null longs, so writeLong is enough; a missing time stays 0.
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        // The flag goes as an int, 1 for true and 0 for false, and createFromParcel treats only 1
        // as true.
        parcel.writeInt(if (has_collected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgEvent> {
        override fun createFromParcel(parcel: Parcel): OrgEvent {
            // The read order matches writeToParcel: four strings, two longs, then the int flag.
            return OrgEvent(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readLong(), parcel.readLong(), parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<OrgEvent?> {
            return arrayOfNulls(size)
        }
    }
}
