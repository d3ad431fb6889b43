// Stand-in for IronSource Ad Quality's URL builder (not served): base, then the path, then the suffix.
package com.ironsource.adqualitysdk.sdk.network;

public final class UrlBuilder {
    private UrlBuilder() {}

    public static String build(String base, StringBuilder path, String suffix) {
        return base + path + (suffix != null ? suffix : "");
    }
}
