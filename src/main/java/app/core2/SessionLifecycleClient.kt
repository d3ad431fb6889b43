/*
 * Another multi-role class, in which the four untyped fields target, callback, context and queue
 * hold different objects depending on the constructor, and each method casts them to what its role
 * needs. One role builds an emoji lookup tree and code point array from a flat metadata buffer.
 * Another adapts action-mode callbacks by caching mode and menu wrappers. An actor sink starts a
 * consumer when its pending count leaves zero. A lifecycle queue drains its messages into one
 * batch per send. An event logger blocks until an "_ae" event arrives or a 500 timeout passes.
 */
package app.core2

import actionmode.ModeCallback
import actionmode.ModeWrapper
import actionmode.SupportMode

import actor.ActorMessage
import actor.ConsumeMessagesTask

import analytics.EventLogger
import analytics.EventReceiver

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel

import androidx.core.util.Preconditions

import collection.SimpleMap

import compat.FlatTable

import coroutines.CoroutineScope
import coroutines.CoroutineUtils

import dispatch.DispatchContext

import emoji.EmojiMetadataList

import emojitree.EmojiMetadata
import emojitree.EmojiNode

import errors.ChannelClosedException

import eventlog.OriginEventLogger

import logging.CrashLogger

import menuitems.SupportMenuItem

import menus.MenuItemWrapper
import menus.MenuModel
import menus.MenuWrapper

import sessions.SendLifecycleEvents

import values.ValueHolder
import values.ValueSource

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class SessionLifecycleClient : EventReceiver, EventLogger, ModeCallback {
    @JvmField
    var target: Any? = null
    @JvmField
    var callback: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var queue: Any? = null

    /**
     * Leaves every field null.
     */
    constructor()

    /**
     * A null source falls back to ValueSource.DEFAULT; any other source is wrapped with
     * ValueHolder.of.
     */
    constructor(source: ValueSource?, spec: ValueSpec?, list: ValueList?, state: ValueState?) {
        val holder: ValueHolder
        if (source != null) {
            holder = ValueHolder.of(source)
        } else {
            holder = ValueSource.DEFAULT
        }
        target = holder
        this.callback = spec
        this.context = list
        this.queue = state
    }

    /**
     * Keeps the typeface in queue and the metadata list in target. A new EmojiNode tree goes in
     * context, and a char array with two slots per entry goes in callback. The entry count is read
     * twice from the same table field, and a zero offset is treated as no entries.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataList) {
        this.queue = typeface
        this.target = metadataList
        this.context = EmojiNode(1024)
        val listOffset = metadataList.offset(6)
        val charCount: Int
        if (listOffset != 0) {
            val vectorOffset = listOffset + metadataList.position
            // Adding the stored relative offset to the field position gives the vector start, and
            // the first int there is read as the count.
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per entry are enough for a surrogate pair. Character.toChars writes one or two
        // chars at index i*2, so entry 3 starts at index 6.
        this.callback = CharArray(charCount * 2)
        val listOffset2 = metadataList.offset(6)
        val entryCount: Int
        if (listOffset2 != 0) {
            val vectorOffset = listOffset2 + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            entryCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            entryCount = 0
        }

        // Each entry writes its code point into the char array, then inserts the metadata into the
        // tree over indexes 0 to codepointsLength-1. An entry with no code points fails
        // checkArgument with IllegalArgumentException.
        for (i in 0 until entryCount) {
            val metadata = EmojiMetadata(this, i)
            val item: FlatTable = metadata.metadataItem()
            val itemOffset = item.offset(4)
            // A missing code point field yields code point 0.
            val codepoint = if (itemOffset != 0) (item.buffer as ByteBuffer).getInt(itemOffset + item.position) else 0
            Character.toChars(codepoint, this.callback as CharArray, i * 2)
            Preconditions.checkArgument(metadata.codepointsLength() > 0, "invalid metadata codepoint length")
            val lastIndex = metadata.codepointsLength() - 1
            (this.context as EmojiNode).put(metadata, 0, lastIndex)
        }
    }

    companion object {
        @JvmStatic
        fun getLatestByCode(client: SessionLifecycleClient, messages: ArrayList<Message>, messageCode: Int): Message? {
            val matching = ArrayList<Message>()
            for (message in messages) {
                if (message.what == messageCode) {
                    matching.add(message)
                }
            }
            val iterator = matching.iterator()
            if (!iterator.hasNext()) {
                return null
            }
            var latest = iterator.next()
            if (iterator.hasNext()) {
                var latestWhen = latest.getWhen()
                do {
                    val next = iterator.next()
                    val nextWhen = next.getWhen()
                    if (latestWhen < nextWhen) {
                        latest = next
                        latestWhen = nextWhen
                    }
                } while (iterator.hasNext())
            }
            return latest
        }
    }

    /**
     * Returns the cached wrapper whose mode is the same object, compared by identity rather than
     * equals. Otherwise it creates a wrapper with the context in callback and caches it, so later
     * callbacks for that mode get the same wrapper.
     */
    fun wrapperFor(mode: SupportMode): ModeWrapper {
        val arrayList = this.context as ArrayList<ModeWrapper?>
        for (wrapper in arrayList) {
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val context = this.callback as Context
        val wrapper = ModeWrapper(context, mode)
        arrayList.add(wrapper)
        return wrapper
    }

    /**
     * Sends without suspending. A closed channel rethrows its cause, or ChannelClosedException
     * when it closed normally, and any other failure throws IllegalStateException. The counter in
     * queue counts pending messages: only the send that moves it up from 0 launches a
     * ConsumeMessagesTask in the scope in target, so sends made while the count is above zero
     * launch nothing.
     */
    fun offer(message: ActorMessage) {
        val result = (this.context as MessageChannel).trySend(message)
        if (result is ClosedResult) {
            val obj = if (result is ClosedResult) result else null
            val th = if ((obj != null)) obj.cause else null
            throw th ?: ChannelClosedException("Channel was closed normally")
        }
        if (result is FailedResult) throw IllegalStateException("Check failed.")
        if ((this.queue as AtomicInteger).getAndIncrement() == 0) {
            val task = ConsumeMessagesTask(this, null)
            CoroutineUtils.launch(this.target as CoroutineScope, null, null, task, 3)
        }
    }

    /**
     * Releases the latch that logEvent is waiting on. A call with no latch set, or with any other
     * event name, does nothing.
     */
    override fun onEvent(bundle: Bundle?, str: String) {
        val realObj = this.queue as CountDownLatch?
        if (realObj == null) return
        if ("_ae" == str) realObj.countDown()
    }

    /**
     * Offers without blocking; if the deque is full, the message is dropped and only logged.
     */
    fun enqueue(message: Message) {
        val realObj = (this.context as LinkedBlockingDeque<Message>)
        if (realObj.offer(message)) {
            val prefix: String = "Queued message "
            val p: Int = message.what
            val str2: String = ". Queue size "

            Log.d("SessionLifecycleClient", prefix + p + str2 + realObj.size)
        } else {
            val prefix = "Failed to enqueue message "
            val str: String = ". Dropping."
            Log.d("SessionLifecycleClient", prefix + message.what + str)
        }
    }

    /**
     * Both the mode and the menu item are wrapped before they reach the framework callback in
     * target.
     */
    override fun onActionItemClicked(mode: SupportMode, menuItem: MenuItem): Boolean {
        val wrapper = wrapperFor(mode)
        val itemWrapper = MenuItemWrapper(this.callback as Context, menuItem as SupportMenuItem)
        return (this.target as ActionMode.Callback).onActionItemClicked(wrapper, itemWrapper)
    }

    /**
     * Drains every queued message, appends a new message with the given code as the last one, and
     * launches SendLifecycleEvents with that batch. The deque is left empty, so earlier queued
     * messages travel in this batch ahead of the new one.
     */
    fun sendLifecycleEvent(messageCode: Int) {
        val list: ArrayList<Message> = ArrayList()
        (this.context as LinkedBlockingDeque<Message>).drainTo(list)
        val obtain: Message = Message.obtain(null, messageCode, 0, 0)
        list.add(obtain)
        val scope = CoroutineUtils.scopeOf(this.target as DispatchContext)
        val task = SendLifecycleEvents(this, list, null)
        CoroutineUtils.launch(scope, null, null, task, 3)
    }

    /**
     * Menu wrappers are cached per menu model in queue, so prepare and create for the same model
     * pass the same wrapper.
     */
    override fun onPrepareActionMode(mode: SupportMode, menuModel: MenuModel): Boolean {
        val wrapper = wrapperFor(mode)
        val menus = this.queue as SimpleMap
        var menu = menus.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuWrapper(this.callback as Context, menuModel)
            menus.put(menuModel, menu)
        }
        return (this.target as ActionMode.Callback).onPrepareActionMode(wrapper, menu)
    }

    override fun onCreateActionMode(mode: SupportMode, menuModel: MenuModel): Boolean {
        val wrapper = wrapperFor(mode)
        val menus = this.queue as SimpleMap
        var menu = menus.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuWrapper(this.callback as Context, menuModel)
            menus.put(menuModel, menu)
        }
        return (this.target as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    /**
     * Synchronized on context, so only one logEvent call waits at a time. It waits up to 500 in
     * the unit held by callback. A timeout or an interrupt only logs, and in every case the latch
     * is cleared afterwards.
     */
    override fun logEvent(bundle: Bundle) {
        synchronized(context!!) {
            val logger = CrashLogger.shared
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before the event is logged, so an onEvent callback that arrives
            // during logEvent finds it and releases the wait early.
            this.queue = CountDownLatch(1)
            (target as OriginEventLogger).logEvent(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                if ((this.queue as CountDownLatch).await(500, callback as TimeUnit)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(null, "Timeout exceeded while awaiting app exception callback from Analytics listener.")
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }

            this.queue = null
        }
    }

    /**
     * If no wrapper is cached for this mode, wrapperFor creates one before the callback runs.
     */
    override fun onDestroyActionMode(mode: SupportMode) {
        val wrapper = wrapperFor(mode)
        (this.target as ActionMode.Callback).onDestroyActionMode(wrapper)
    }
}
