/*
 * After a short delay, builds a media source for one video URI with the cached source factory and
 * adds it to the preview view's player, then calls prepare. With no existing holders the list is
 * simply set. Otherwise the new holder is appended, a masked playback state is computed from the
 * old and new timelines, and the insertion is posted to the internal player's handler. If the view
 * has no ExoPlayerImpl, only the source is built.
 */
package ui.screens

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.milerio.animal.aimix.ui.customs.PreviewVideoView
import com.milerio.animal.aimix.utils.MediaCacheManager
import java.util.Collections
import kotlin.math.min
import kotlinx.coroutines.delay
import androidx.media3.common.MediaItem as PlayableItem
import checks.Checks
import app.core.ExoPlayerImpl
import mediautil.MessageSender
import player.HolderTimeline
import player.SourceListUpdate

class VideoPreviewLoader(
    private val activity: FragmentActivity,
    private val videoUri: String,
    private val previewView: PreviewVideoView
) {
    suspend fun load() {
        // Waits 150 ms before doing anything, so the calling coroutine must stay alive that long
        // for the preview to load.
        delay(150)

        val factory = MediaCacheManager.Companion.sourceFactory(activity)

        val source = factory.createSource(activity, "", PlayableItem.fromUri(Uri.parse(videoUri)))

        (previewView.playerController as ExoPlayerImpl?)?.apply {
            verifyThread()

            val mediaSources = Collections.singletonList(source)
            verifyThread()

            val currentHolders = holders
            val count = currentHolders.size
            verifyThread()
            Checks.checkArgument(count >= 0)

            // Both values are the same size, so the insertion index is the current end. With three
            // holders, the new source goes to index 3.
            val fixedIndex = min(count, currentHolders.size)

            if (currentHolders.isEmpty()) {
                // With an empty list the sources are set directly rather than inserted.
                setSources(mediaSources, maskingIndex == -1)
            } else {
                val oldState = playbackState
                val oldTimeline = oldState.timeline

                // Incremented once for the single message sent below, before that message and the
                // state update.
                pendingAcks++

                val newHolders = addHolders(fixedIndex, mediaSources)

                // Built from currentHolders after addHolders, so it includes the new source when
                // addHolders inserts into that same list.
                val newTimeline = HolderTimeline(currentHolders, order)

                val maskedState = maskTimeline(
                    oldState,
                    newTimeline,
                    maskPosition(
                        oldTimeline,
                        newTimeline,
                        windowIndexOf(oldState),
                        contentPositionOf(oldState)
                    )
                )

                val currentOrder = order
                val internalHandler = internalPlayer.handler
                val update = SourceListUpdate(newHolders, currentOrder, -1, -9223372036854775807L)

                // Hands the new source list to the internal player thread.
                val outgoing = MessageSender.obtain()
                // fixedIndex travels as the message's first int argument and the update as its
                // object.
                outgoing.message = internalHandler.target.obtainMessage(18, fixedIndex, 0, update)
                outgoing.send()

                updateState(
                    maskedState,
                    0,
                    false,
                    5,
                    -9223372036854775807L,
                    -1,
                    false
                )
            }

            // Runs in both branches, after the sources are set or inserted.
            prepare()
        }
    }
}
