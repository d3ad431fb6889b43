// Stand-in for a media data-source initializer (unknown library): points a retriever or an
// extractor at a source.
package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface MediaSourceInitializer {
    fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any)

    fun initializeExtractor(extractor: MediaExtractor, source: Any)
}
