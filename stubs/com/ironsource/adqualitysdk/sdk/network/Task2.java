// Stand-in for IronSource Ad Quality's scheduled task (not served).
package com.ironsource.adqualitysdk.sdk.network;

public interface Task2 extends Runnable {
}
