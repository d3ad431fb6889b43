// Stand-in for IronSource Ad Quality's tracking request (not served): two keys, sent as one JSON field.
package com.ironsource.adqualitysdk.sdk.network;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    private final String keyA;
    private final String keyB;

    public Request(String keyA, String keyB) {
        this.keyA = keyA;
        this.keyB = keyB;
    }

    public String getKeyA() { return keyA; }

    public String getKeyB() { return keyB; }

    /** Names the request's answer in the store: the same keys give the same token. */
    public String getToken() { return keyA + "/" + keyB; }

    /** The URL part after the queue's name. */
    public String getSuffix() { return keyA; }

    public JSONObject parameters() {
        JSONObject json = new JSONObject();
        try {
            json.put(keyA, keyB);
        } catch (JSONException e) {
            // A null key is dropped.
        }
        return json;
    }

    public static final class RequestPair extends Request {
        public RequestPair(String keyA, String keyB) { super(keyA, keyB); }
    }
}
