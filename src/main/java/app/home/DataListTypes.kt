/*
 * Each subclass fixes List<Character> as its generic superclass, which TypeToken reads so Gson can
 * parse a JSON array into characters; all six give equal types.
 */
package app.home

import com.google.gson.reflect.TypeToken
import com.milerio.animal.aimix.data.remote.models.Character
import java.lang.reflect.Type

/*
 * Gson list types of the character and hot-couple data (b = the list type), one per parse site of
 * CharacterGrouper and HotCouplesLoader.
 */

class CharacterListType : TypeToken<List<Character>>() {
    /**
     * b reads type on every access and holds no state of its own.
     */
    val b: Type get() = type
}

class CharacterListFallbackType : TypeToken<List<Character>>() {
    val b: Type get() = type
}

class CharacterListSecondaryType : TypeToken<List<Character>>() {
    val b: Type get() = type
}

class HotCouplesPrimaryType : TypeToken<List<Character>>() {
    val b: Type get() = type
}

class HotCouplesFallbackType : TypeToken<List<Character>>() {
    val b: Type get() = type
}

class HotCouplesSecondaryType : TypeToken<List<Character>>() {
    val b: Type get() = type
}
