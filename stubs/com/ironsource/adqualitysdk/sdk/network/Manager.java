// Stand-in for IronSource Ad Quality's SDK manager (not served): set up, on and not paused; scheduled tasks run at once.
package com.ironsource.adqualitysdk.sdk.network;

public final class Manager {
    private static final Manager instance = new Manager();

    private Manager() {}

    public static Manager getInstance() { return instance; }

    public boolean isReady() { return true; }

    public boolean isEnabled() { return true; }

    public boolean isPaused() { return false; }

    /** The SDK is set up, so the task runs now, off the caller's thread. */
    public void schedule(Task2 task) { Executor2.execute(task); }
}
