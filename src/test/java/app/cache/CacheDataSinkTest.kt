/*
 * Drives CacheDataSink directly against a SimpleCache whose evictor does nothing. A five-byte
 * write must commit as one span plus a line in the content index file. An empty write must leave
 * neither a file nor a span. Opening a key that no writer holds must throw.
 */
package app.cache

import com.google.android.exoplayer2.upstream.DataSpec
import com.milerio.animal.aimix.AppRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheDataSinkTest {
    @get:Rule val rule = AppRule()

    @Test
    fun aWrittenFragmentBecomesACachedSpanAndAnEmptyOneIsDropped() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "sink")
        val cache = SimpleCache(dir, object : CacheEvictor {
            override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) = Unit
            override fun evictCache(cache: Cache, requiredSpace: Long) = Unit
        })
        val content = cache.contentIndex.getOrAdd("video")
        // Without this hole span, opening "video" would fail the same way "other" does at the end
        // of the test.
        content.holeSpans.add(HoleSpan(0, -1)) // the range this writer holds
        val sink = CacheDataSink(cache)
        fun spec(key: String) = DataSpec.Builder().setUri("http://127.0.0.1/v.mp4").setKey(key).setLength(5).build()

        sink.open(spec("video"))
        val file = sink.file
        sink.outputStream.write(byteArrayOf(1, 2, 3, 4, 5))
        // The test writes straight to outputStream, so it sets bytesWritten itself; the asserts
        // below then expect a span and a file of 5 bytes.
        sink.bytesWritten = 5
        sink.close()
        assertEquals(1, content.spans.size)
        assertEquals(5L, content.spans.first().length)
        assertEquals(5L, file.length())
        assertEquals("0 video\n", File(dir, "cached_content_index.exi").readText())

        sink.open(spec("video"))
        val empty = sink.file
        sink.close()
        // With zero bytes written, the file is deleted and the span count stays at 1.
        assertFalse(empty.exists())
        assertEquals(1, content.spans.size)

        // A range no writer holds cannot be opened.
        assertTrue(runCatching { sink.open(spec("other")) }.exceptionOrNull() is IllegalStateException)
    }
}
