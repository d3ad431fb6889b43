// Renamed helper of WorkManager's WorkInfo.State (R8 int enum): the state's hash is its code.
package states

object StateCodes {
    @JvmStatic fun hashOf(state: Int) = state
}
