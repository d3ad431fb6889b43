/*
 * Parcelable carrier of one onboarding page, so a page can travel in a Bundle or an Intent.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel holds values
 * without names. A new field has to go at the same place in both.
 */
package com.tellarex.umaxfoa.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One onboarding page: its text and image (none on ad-only pages), the native ad unit ids, the ad
 * layout (-1: no ad), the ad type and the ad orientation. The page text is its description.
 */
class IntroItem(
    val title: String?,
    val image: Int?,
    val adIds: List<String>,
    val layoutId: Int,
    val type: Int,
    val orientation: Int,
    val description: String? = title,
    val shimmerLayoutIds: List<Int> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // writeValue stores a type tag with the value, so a null image reads back as null rather
        // than 0.
        dest.writeValue(image)
        dest.writeStringList(adIds)
        dest.writeInt(layoutId)
        dest.writeInt(type)
        dest.writeInt(orientation)
        dest.writeString(description)
        dest.writeList(shimmerLayoutIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntroItem> {
            override fun createFromParcel(source: Parcel): IntroItem {
                val title = source.readString()
                val image = source.readValue(Int::class.java.classLoader) as Int?
                val adIds = source.createStringArrayList() ?: arrayListOf()
                val layoutId = source.readInt()
                val type = source.readInt()
                val orientation = source.readInt()
                // This value is passed explicitly below, so a null description stays null instead
                // of defaulting to title.
                val description = source.readString()
                val shimmer = ArrayList<Int>()
                @Suppress("DEPRECATION")
                source.readList(shimmer as MutableList<Any?>, Int::class.java.classLoader)
                return IntroItem(title, image, adIds, layoutId, type, orientation, description, shimmer)
            }

            override fun newArray(size: Int): Array<IntroItem?> = arrayOfNulls(size)
        }
    }
}
