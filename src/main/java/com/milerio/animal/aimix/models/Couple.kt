package com.milerio.animal.aimix.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A partner a character can be fused with: the partner itself (id, name, avatar, category) and
 * the fusion it gives (result image, couple image, video). Parsed by Gson from the character data.
 */
data class Couple(
    val id: Int,
    val name: String,
    val avatar: String,
    val category: String,
    val result: String,
    val imgCouple: String,
    val video: String
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(category)
        dest.writeString(result)
        dest.writeString(imgCouple)
        dest.writeString(video)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Couple> {
        override fun createFromParcel(source: Parcel): Couple = Couple(
            source.readInt(), source.readString() ?: "", source.readString() ?: "",
            source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
            source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<Couple?> = arrayOfNulls(size)
    }
}
