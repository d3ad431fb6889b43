// Renamed name of the ad layer's holder whose static n the AppLovin listener touches before it reads the shared state.
package P8

class c_2 {
    companion object {
        @JvmField
        var n: Any? = null
    }
}
