// Stand-in for IronSource Ad Quality's background executor (not served): one worker thread.
package com.ironsource.adqualitysdk.sdk.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Executor2 {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Executor2() {}

    public static void execute(Runnable runnable) { executor.execute(runnable); }
}
