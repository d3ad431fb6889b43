/*
 * Fills the shared ViewUtils.clickSounds holder with click and press players created from raw
 * resources, using MainActivity as the context. It is shaped as a coroutine body: create makes a
 * fresh copy bound to the given continuation, invoke runs that copy at once, and invokeSuspend
 * does all the work in one step without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui.handlers

import com.milerio.animal.aimix.R
import android.media.MediaPlayer
import com.milerio.animal.aimix.ui.activities.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import utils.ViewUtils

class MainSoundLoader(@JvmField val activity: MainActivity, e: Continuation<Any?>?) :
    SuspendLambda(2, e), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(obj: Any?, e: Continuation<*>): Continuation<Unit> =
        MainSoundLoader(activity, e as Continuation<Any?>)

    override fun invoke(obj: CoroutineScope, o: Continuation<Unit>): Any? {
        (create(obj, o) as MainSoundLoader).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // A failed result is rethrown before any player is created.
        obj.getOrThrow()
        val sounds = ViewUtils.clickSounds
        sounds.clickSound = MediaPlayer.create(activity, R.raw.sound_click)
        sounds.pressSound = MediaPlayer.create(activity, R.raw.sound_press)
        return Unit
    }
}
