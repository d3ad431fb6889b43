// Stand-in for IronSource Ad Quality's request options (not served): none are read.
package com.ironsource.adqualitysdk.sdk.network;

public class Options {
}
