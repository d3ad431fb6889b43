// Stand-ins for the Facebook core SDK (not served, obfuscated names): SDK state, graph requests and errors; no graph server is reached.
package com.facebook

import android.content.Context
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONObject

/** SDK flags: nothing is enabled until the SDK is set up. */
object G_2 {
    @JvmStatic fun c(): Boolean = false
}

/** The SDK's application context, application id and executor. */
object q_2 {
    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    /** The running application, as the SDK set up at app start holds it. */
    @JvmStatic fun a(): Context = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    /** No application id is configured. */
    @JvmStatic fun b(): String? = null
    @JvmStatic fun c(): Executor = executor
}

/** A graph request callback (merged kinds). */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int)

/** A graph request. */
class w_2(@JvmField val path: String, @JvmField val body: JSONObject, @JvmField val callback: Any?)

/** A batch of graph requests. */
class y_2(@JvmField val requests: Collection<w_2>)

/** Sends a batch; with no graph server nothing is sent. */
class x_2(@JvmField val batch: y_2) {
    fun executeOnExecutor(executor: Executor): x_2 = this
}

/** A task run on a worker thread. */
interface o_2 : Callable<Any?>

/** The SDK's exception. */
open class k(message: String? = null) : RuntimeException(message)

/** A service error carrying the server's error. */
class s_2(@JvmField val b: FacebookRequestError) : k(b.c())

/** A server error: its code (c), error type (f) and message (c()). */
class FacebookRequestError(@JvmField val c: Any?, @JvmField val f: String?, private val message: String?) {
    fun c(): String? = message
}
