/*
 * Carries an organisation's detail response (its courses, events, organisation record, photo
 * strings and videos) across Android Parcel boundaries. writeToParcel writes each field in
 * declaration order, and CREATOR.createFromParcel rebuilds the object by reading the same sequence
 * back, so the two must always change together. Each nullable list is framed by a presence int (0
 * for null, 1 for present), then its size, then its elements, and each element uses its own type's
 * parcel code. The single org value uses only the presence int.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcel
import android.os.Parcelable

data class RespOrgDetailBean(
    val courses: List<OrgCourse>?,
    val events: List<OrgEvent>?,
    val org: Org?,
    val photos: List<String>?,
    val videos: List<RespVideo>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Framing example: a courses list of two items writes 1, then 2, then both courses; a null
        // list writes only 0, and an empty list writes 1 then 0.
        if (courses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            for (course in courses) {
                course.writeToParcel(parcel, flags)
            }
        }

        if (events == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (event in events) {
                event.writeToParcel(parcel, flags)
            }
        }

        if (org == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            org.writeToParcel(parcel, flags)
        }

        // Photos skip the presence int because writeStringList encodes null itself, and
        // createStringArrayList reads that back as null.
        parcel.writeStringList(photos)

        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespOrgDetailBean> {
        override fun createFromParcel(parcel: Parcel): RespOrgDetailBean {
            // Kotlin evaluates constructor arguments left to right, so these inline reads consume
            // the parcel in exactly the order writeToParcel wrote it.
            return RespOrgDetailBean(
                if (parcel.readInt() == 0) {null} else {
                    val size = parcel.readInt()
                    val list = ArrayList<OrgCourse>(size)
                    for (i in 0 until size) {
                        list.add(OrgCourse.createFromParcel(parcel))
                    }
                    list
                }, if (parcel.readInt() == 0) {

                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<OrgEvent>(size)
                    for (i in 0 until size) {
                        list.add(OrgEvent.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Org.createFromParcel(parcel)
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<RespVideo>(size)
                    for (i in 0 until size) {
                        list.add(RespVideo.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<RespOrgDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
