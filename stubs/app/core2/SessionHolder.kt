// Stand-in for a merged many-role class (R8 merge; missing from the sources), in the roles its callers use:
// kind 7 is the server-config "remove app" action's data (the ResponseSever and the activity, read by
// ClickDispatcher kind 12); as a signal collection it holds the collected values or the error.
package app.core2

class SessionHolder(
    @JvmField val kind: Int,
    @JvmField val response: Any?,
    @JvmField val activity: Any?
) {
    @JvmField
    val values = HashMap<Any?, Any?>()

    @JvmField
    var error: String? = null
}
