// Stand-in for IronSource Ad Quality's queued job (not served): a Runnable that runs execute().
package com.ironsource.adqualitysdk.sdk.network;

public abstract class Job implements Runnable {
    public abstract void execute();

    @Override
    public final void run() { execute(); }
}
