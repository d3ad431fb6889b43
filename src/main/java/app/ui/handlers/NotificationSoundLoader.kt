/*
 * Creates the click and press players from raw resources with NotificationActivity as the context
 * and stores them in the shared ViewUtils.clickSounds holder. create copies the loader onto a new
 * continuation, invoke runs that copy at once and discards its result, and invokeSuspend finishes
 * in one step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui.handlers

import com.milerio.animal.aimix.R
import android.media.MediaPlayer
import com.milerio.animal.aimix.ui.activities.NotificationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import utils.ViewUtils

class NotificationSoundLoader(@JvmField val activity: NotificationActivity, e: Continuation<Any?>?) :
    SuspendLambda(2, e), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(obj: Any?, e: Continuation<*>): Continuation<Unit> =
        NotificationSoundLoader(activity, e as Continuation<Any?>)

    override fun invoke(obj: CoroutineScope, o: Continuation<Unit>): Any? {
        (create(obj, o) as NotificationSoundLoader).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        obj.getOrThrow()
        val sounds = ViewUtils.clickSounds
        // Both sound loaders write the same holder, so whichever ran last supplies the players.
        sounds.clickSound = MediaPlayer.create(activity, R.raw.sound_click)
        sounds.pressSound = MediaPlayer.create(activity, R.raw.sound_press)
        return Unit
    }
}
