// Renamed name of Facebook's GraphRequest.newPostRequest (Facebook SDK not served): builds the request object.
package requests

import org.json.JSONObject

object RequestFactory {
    /**
     * The token is ignored here. GraphRequest.newPostRequest sets it as the request's access
     * token.
     */
    @JvmStatic
    fun newPostRequest(token: Any?, path: String, body: JSONObject, callback: Any?): com.facebook.w_2 =
        com.facebook.w_2(path, body, callback)
}
