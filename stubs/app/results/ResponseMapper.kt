// Renamed Play Billing helper (not served): a response code of 0 (OK) is a success.
package app.results

object ResponseMapper {
    @JvmStatic fun fromResponseCode(code: Int) = code == 0
}
