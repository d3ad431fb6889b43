// Stand-in for the AppLovin SDK's image helper (not served): shows the image at the uri.
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.j_2

object ImageViewUtils {
    fun d(sdk: j_2?, url: String?, imageView: ImageView?, uri: Uri?) {
        imageView?.setImageURI(uri)
    }
}
