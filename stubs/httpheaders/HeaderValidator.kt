// Renamed name of OkHttp's header name/value checks (private in the library): rejects characters HTTP/1 headers can't carry.
package httpheaders

object HeaderValidator {
    @JvmStatic fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        // The message gives the char code in decimal, where OkHttp's gives it in hex.
        name.forEachIndexed { i, c -> require(c in '\u0021'..'\u007e') { "Unexpected char ${c.code} at $i in header name: $name" } }
    }

    @JvmStatic fun checkValue(value: String, name: String) {
        value.forEachIndexed { i, c ->
            require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char ${c.code} at $i in $name value" }
        }
    }
}
