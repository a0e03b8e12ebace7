/*
 * A message that goes into a Parcel field by field and comes back through CREATOR in the same
 * order.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * time is in seconds. A non-empty url opens as a web page instead of the detail screen.
 */
class RespMsgEntity(
    val id: String? = null,
    val type: Int = 0,
    val title: String? = null,
    val intro: String? = null,
    val url: String? = null,
    val time: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // type and time are non-null primitives, so writeInt and writeLong are enough; both
        // default to 0.
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(url)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespMsgEntity> {
        override fun createFromParcel(parcel: Parcel): RespMsgEntity {
            // Reads in the write order: string id, int type, three strings, then the long time.
            // Reordering either side would shift every later field.
            return RespMsgEntity(
                parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RespMsgEntity?> {
            return arrayOfNulls(size)
        }
    }
}
