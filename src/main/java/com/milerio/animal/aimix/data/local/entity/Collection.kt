package com.milerio.animal.aimix.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.milerio.animal.aimix.models.DNA
import java.io.Serializable

/**
 * A row of the Room table `Collection` (columns id, name, avatar, img_couple, video, dna1, dna2,
 * type, path_video): one fusion result. type is "recent_data" or "favorite_data"; an id of 0 lets
 * the database assign one on insert.
 */
data class Collection(
    val id: Int,
    val name: String,
    val avatar: String,
    val imgCouple: String,
    val video: String,
    val dna1: DNA,
    val dna2: DNA,
    val type: String,
    var pathVideo: String = ""
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(imgCouple)
        dest.writeString(video)
        dna1.writeToParcel(dest, flags)
        dna2.writeToParcel(dest, flags)
        dest.writeString(type)
        dest.writeString(pathVideo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(source: Parcel): Collection = Collection(
            source.readInt(), source.readString() ?: "", source.readString() ?: "",
            source.readString() ?: "", source.readString() ?: "",
            DNA.createFromParcel(source), DNA.createFromParcel(source),
            source.readString() ?: "", source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<Collection?> = arrayOfNulls(size)
    }
}
