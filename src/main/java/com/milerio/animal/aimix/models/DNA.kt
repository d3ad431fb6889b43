package com.milerio.animal.aimix.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One parent of a fusion: a character or a couple partner. Stored in the Collection table as
 * Gson JSON (dna1, dna2).
 */
data class DNA(
    val id: Int,
    val name: String,
    val avatar: String,
    val category: String
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(category)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DNA> {
        override fun createFromParcel(source: Parcel): DNA =
            DNA(source.readInt(), source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int): Array<DNA?> = arrayOfNulls(size)
    }
}
