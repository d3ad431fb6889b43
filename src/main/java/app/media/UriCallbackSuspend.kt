package app.media

import android.net.Uri
import kotlin.jvm.internal.Ref

// Hands the saved video's Uri and its location to the callback.
class UriCallbackSuspend(
    private val action: (Uri, Any?) -> Unit,
    private val uri: Uri,
    private val value: Ref.ObjectRef<Any?>
){
    /**
     * The location is read at call time, so later updates to the ref are passed on.
     */
    fun invoke() {
        action.invoke(uri, value.element)
    }
}
