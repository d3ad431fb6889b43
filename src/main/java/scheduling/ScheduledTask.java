/*
 * Runnable that runs one of two jobs, chosen by type. Type 0 is one upload attempt for an event
 * context: a guarded store step, then either an upload if the device has a connected network or a
 * guarded fallback step if not. It reschedules on a guard failure and runs the completion callback
 * in every case. Any other type passes the stored target, argument, number and message to a single
 * static call.
 */
package scheduling;

import app.core.CallbackDispatcher;
import core.CoreTask;

import runtime.EventContext;

import storage.SqliteEventStore;

import sync.GuardException;
import sync.SyncGuard;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.y_2;

public final class ScheduledTask implements Runnable {
    // Selects which body run() executes.
    public final int type;
    public final Object target;
    public final Object arg;
    public final int attempt;
    public final Object callback;

    public ScheduledTask(int attempt, int type, Object target, Object arg, Object callback) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                EventContext eventContext = (EventContext) this.arg;
                int currentAttempt = this.attempt;
                Runnable runnable = (Runnable) this.callback;
                Uploader uploader = (Uploader) this.target;
                SyncGuard guard = uploader.guard;
                try {
                    ((SqliteEventStore) guard).runGuarded(new CoreTask(uploader.eventStore, 29));
                    // getActiveNetworkInfo can return null when there is no network, so both null
                    // and disconnected take the offline branch.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(eventContext, currentAttempt);
                    } else {
                        ((SqliteEventStore) guard).runGuarded(new CallbackDispatcher(uploader, eventContext, currentAttempt));
                    }
                    return;
                } catch (GuardException e) {
                    // A GuardException from either guarded step hands the context back to the
                    // scheduler with the attempt count raised by one; for example, attempt 2
                    // becomes 3.
                    uploader.workScheduler.schedule(eventContext, currentAttempt + 1, false);
                    return;
                } finally {
                    // Runs after success, offline handling and rescheduling alike, so the caller
                    // always learns that this attempt finished.
                    runnable.run();
                }
            default:
                int errorCode = this.attempt;
                String message = (String) this.callback;
                y_2.i((y_2) this.target, (AdapterErrorType) this.arg, errorCode, message);
                return;
        }
    }
}
