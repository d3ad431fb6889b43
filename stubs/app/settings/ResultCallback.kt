// Stand-in for a result callback (unknown library): a result code with its payload.
package app.settings

import java.io.Serializable

interface ResultCallback {
    fun onResult(code: Int, payload: Serializable)
}
