// Renamed name of the ad layer's full-screen ad callback (as the AppLovin interstitial listener reports to it):
// a clicked, b hidden, c load failed, d show failed, e impression, m loaded, n shown.
package Z8

interface a_2 {
    fun a()
    fun b()
    fun c(error: b9.b_2)
    fun d(error: b9.b_2)
    fun e()
    fun m(ad: b9.a_2)
    fun n()
}
