/*
 * Process-wide singleton holding one mutable flag; getInstance always returns the same object.
 */
package state

/**
 * App-wide state the evolution screen sets: flag becomes true once an evolution has kept running
 * past its first moments (evolutionAutoFlagJob).
 */
class AppState private constructor() {
    var flag = false

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
