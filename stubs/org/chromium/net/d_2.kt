// Renamed name of Cronet's UploadDataProviders file-channel provider (not served): hands out the channel to upload from.
package org.chromium.net

import java.nio.channels.FileChannel

interface d_2 {
    fun b(): FileChannel
}
