// Renamed name of the JSON-response listener an ANRequest (requests.RequestParams) delivers to: the app's
// listener of the server config, holding its activity (payload) and the default developer id.
package requests

class RequestCallback(@JvmField val payload: Any?, @JvmField val defaultDeveloperId: Any?)
