/*
 * Holds one process-wide AppConfig object with shared state: an active flag, storage and
 * repository references, an ad host and a finish callback. It also has two static navigation
 * helpers. The static initializer builds the object once, sets a NativeEvent as onFinish and
 * publishes it as INSTANCE. openIntroOrFinish reads INSTANCE to choose between launching
 * IntroActivity and running onFinish before finishing the task, while openLanguage starts
 * LanguageActivity.
 */
package app.dispatch;

import sync.SyncLock;

import ads.interstitial.flow.ActivityAdHost;

import app.billing.NativeEvent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tellarex.umaxfoa.activities.IntroActivity;
import com.tellarex.umaxfoa.activities.LanguageActivity;

import config.IntroRepository;
import config.LocalStorage;
import config.SettingsRepository;

import kotlin.jvm.functions.Function1;

import network.ConnectivityUtil;

public final class AppConfig {

    /**
     * Volatile so that the unlocked null check in the static initializer sees either null or a
     * fully built instance.
     */
    public static volatile AppConfig cachedInstance;
    public boolean isActive;
    public LocalStorage localStorage;
    public IntroRepository introRepository;
    public SettingsRepository settingsRepository;
    public ActivityAdHost adHost;
    public static final AppConfig INSTANCE;
    public Function1<Object, Object> onFinish;

    // Shows the intro when it is available, otherwise hands over and closes the task.
    public static final void openIntroOrFinish(Activity context) {
        AppConfig current = INSTANCE;
        // The intro is skipped when there is no connection or no intro repository has been set;
        // nothing in this class assigns introRepository, so it stays null until other code sets
        // it.
        if (!ConnectivityUtil.isConnected() || current.introRepository == null) {
            // onFinish receives the calling activity itself as its argument, and the whole task is
            // finished afterwards.
            current.onFinish.invoke(context);
            context.finishAffinity();
            return;
        }
        // When the intro is possible, IntroActivity starts and the calling activity is not
        // finished.
        Intent intent = new Intent(context, IntroActivity.class);
        context.startActivity(intent);
    }

    public static final void openLanguage(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        intent.addFlags(65536);
        context.startActivity(intent);
    }

    // Creates the shared instance once.
    static {
        SyncLock sync = new SyncLock(6);
        AppConfig value = cachedInstance;
        if (value == null) {
            synchronized (sync) {
                value = cachedInstance;
                if (value == null) {
                    value = new AppConfig();
                    value.onFinish = new NativeEvent(18);
                    cachedInstance = value;
                }
            }
        }
        INSTANCE = value;
    }
}
