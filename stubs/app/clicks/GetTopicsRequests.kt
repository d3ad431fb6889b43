// Renamed helpers around android.adservices' GetTopicsRequest.Builder: hand on to the platform class.
package app.clicks

import android.adservices.topics.GetTopicsRequest

object GetTopicsRequests {
    @JvmStatic fun newBuilder() = GetTopicsRequest.Builder()

    /** The builder as it is; the request carries no ads SDK name. */
    @JvmStatic fun wrap(builder: GetTopicsRequest.Builder) = builder
}
