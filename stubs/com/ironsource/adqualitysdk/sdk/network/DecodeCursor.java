// Stand-in for IronSource Ad Quality's string-decode cursor (not served): the shared lock, key and index.
package com.ironsource.adqualitysdk.sdk.network;

public final class DecodeCursor {
    public static final Object lock = new Object();
    public static int key;
    public static int index;

    private DecodeCursor() {}
}
