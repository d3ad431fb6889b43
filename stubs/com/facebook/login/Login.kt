// Stand-ins for the Facebook login SDK (not served): the login request and the handlers that finish it; the stand-in logs nobody in.
package com.facebook.login

import android.os.Bundle
import com.facebook.k

class LoginClient {
    class Request
}

class CustomTabLoginMethodHandler {
    fun j(request: LoginClient.Request?, values: Bundle?) {}
    fun o(request: LoginClient.Request?, values: Bundle?, error: k?) {}
}

class NativeAppLoginMethodHandler {
    fun j(request: LoginClient.Request?, extras: Bundle?) {}
    fun p(request: LoginClient.Request?, extras: Bundle?) {}
    fun o(request: LoginClient.Request?, error: String?, errorMessage: String?, errorCode: String?) {}
}
