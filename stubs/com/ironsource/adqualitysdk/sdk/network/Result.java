// Stand-in for IronSource Ad Quality's HTTP result (not served): the status code and the body.
package com.ironsource.adqualitysdk.sdk.network;

import org.json.JSONObject;

public class Result {
    private final int code;
    private final String payload;

    public Result(int code, String payload) {
        this.code = code;
        this.payload = payload;
    }

    /** A 2xx answer. */
    public boolean ok() { return code >= 200 && code < 300; }

    public String getPayload() { return payload; }

    /** A request to send: the URL and its JSON body. */
    public static final class ResultPair {
        public final String url;
        public final JSONObject body;

        public ResultPair(String url, JSONObject body) {
            this.url = url;
            this.body = body;
        }
    }
}
