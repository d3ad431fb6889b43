// Renamed name of a request-completion listener of Fast Android Networking's ANRequest (requests.RequestParams).
package config

import requests.RequestParams

fun interface ConfigListener {
    fun onComplete(request: RequestParams)
}
