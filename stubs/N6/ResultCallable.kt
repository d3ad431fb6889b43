// Stand-in for a merged library callable (R8 merge); as androidx.webkit's reply-proxy peer factory it wraps the
// boundary proxy.
package N6

import java.util.concurrent.Callable

class ResultCallable(@JvmField val owner: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? = app.bridge.ReplyProxy(owner)
}
