package com.milerio.animal.aimix.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.milerio.animal.aimix.models.Couple
import java.io.Serializable

/**
 * A character of the home categories (and of the hot couples), with the couples it can be fused
 * with. Parsed by Gson from the character data.
 */
data class Character(
    val id: Int,
    val name: String,
    val avatar: String,
    val category: String,
    val couple: List<Couple>
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(category)
        dest.writeTypedList(couple)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Character> {
        override fun createFromParcel(source: Parcel): Character = Character(
            source.readInt(), source.readString() ?: "", source.readString() ?: "",
            source.readString() ?: "", source.createTypedArrayList(Couple.CREATOR) ?: arrayListOf()
        )

        override fun newArray(size: Int): Array<Character?> = arrayOfNulls(size)
    }
}
