// Renamed name of kotlin.random.Random as the player code reaches it (Random.Default, a pick among the evolution's
// three sounds): hands on to the real one.
package sounds

import kotlin.random.Random

class SoundPicker {
    /** Random.Default */
    class Picker {
        /** nextInt(3): which of the three sounds. */
        fun current(): Int = Random.Default.nextInt(3)
    }

    companion object {
        @JvmField
        val defaultPicker = Picker()
    }
}
