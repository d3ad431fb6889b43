// Stand-in for IronSource Ad Quality's digraph-decode state (not served): the shared lock and working slots.
package com.ironsource.adqualitysdk.sdk.network;

public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int quotientA;
    public static int remA;
    public static int quotientB;
    public static int remB;

    private DecodeState() {}
}
