/*
 * Holds one video's metadata. Most fields can be read from outside but set only inside the class,
 * while likes and has_collected can be changed freely.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

class RespVideo : Parcelable {
    var cover: String? = null
        private set
    var duration: String? = null
        private set
    var id: Int? = null
        private set
    var intro: String? = null
        private set
    var likes: Int = 0
    var has_collected: Boolean = false
    var name: String? = null
        private set
    var url: String? = null
        private set
    var user: OrgUser? = null
        private set
    var user_id: String? = null
        private set

    constructor()

    // Only a marker value is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespVideo> {
        override fun createFromParcel(parcel: Parcel): RespVideo {
            // The marker int is read and discarded so the parcel position stays aligned for
            // whatever follows, such as the next entry in an organisation detail's video list.
            parcel.readInt()
            return RespVideo()
        }

        override fun newArray(size: Int): Array<RespVideo?> {
            return arrayOfNulls(size)
        }
    }
}
