// Stand-in for the renamed ad SDK's video downloader (not served): only its listener type is used.
package com.renlarix.videoplayer

import com.renlarix.videoplayer.model.VastError

class VideoDownloader {
    interface Listener {
        fun onComplete(requestedUrl: String, cachedFileLruKey: String)
        fun onError(error: VastError)
    }
}
