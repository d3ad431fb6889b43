// Reaches Play Core's own (package-private) AppUpdateInfo.zza(options): the update flow's PendingIntent.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateIntents {
    private AppUpdateIntents() {}

    /** The PendingIntent that starts the update flow of these options, or null when not allowed. */
    public static PendingIntent intentFor(AppUpdateInfo info, AppUpdateOptions options) {
        return info.zza(options);
    }
}
