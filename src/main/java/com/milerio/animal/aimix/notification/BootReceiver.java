/*
 * When a context is supplied, launches an AnalyticsStartupTask in the default coroutine scope with
 * the current shared ScheduleManager. onReceive returns right away, and the task's work runs in
 * the coroutine; a null context does nothing.
 */
package com.milerio.animal.aimix.notification;

import schedule.AnalyticsStartupTask;
import schedule.ScheduleManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import coroutine.CoroutineUtils;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            ScheduleManager manager = ScheduleManager.shared.current();
            CoroutineUtils.launch(CoroutineUtils.defaultScope(), null, null,
                    new AnalyticsStartupTask(context, manager), 3);
        }
    }
}
