/*
 * Keeps one Gson, made when the object is first used, for every read and write of stored ids.
 */
package json

import com.google.gson.Gson

/** The one Gson instance of the stored-id code. */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
