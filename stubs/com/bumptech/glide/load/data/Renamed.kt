// Renamed names of Glide's data fetchers (DataFetcher, the local-uri and asset-path fetchers): hand on to the real ones.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

typealias e_2 = DataFetcher<*>

/** The local-uri fetcher of the given kind: 0 file descriptor, 1 stream, 2 asset file descriptor. */
fun a_2(contentResolver: ContentResolver, uri: Uri, kind: Int): DataFetcher<*> = when (kind) {
    0 -> FileDescriptorLocalUriFetcher(contentResolver, uri)
    1 -> StreamLocalUriFetcher(contentResolver, uri)
    else -> AssetFileDescriptorLocalUriFetcher(contentResolver, uri)
}

/** The asset-path fetcher of the given kind: 0 file descriptor, otherwise stream. */
fun j_2(assetManager: AssetManager, assetPath: String, kind: Int): DataFetcher<*> = when (kind) {
    0 -> FileDescriptorAssetPathFetcher(assetManager, assetPath)
    else -> StreamAssetPathFetcher(assetManager, assetPath)
}
