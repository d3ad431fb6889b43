// Stand-in for IronSource Ad Quality's answer store (not served): keeps each token's answer in preferences.
package com.ironsource.adqualitysdk.sdk.network;

import android.content.Context;
import android.content.SharedPreferences;

public final class Sender {
    private final SharedPreferences preferences;
    private final String prefix;

    public Sender(Context context, String name, String prefix) {
        this.preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    /** The stored answer of a token, or null. */
    public String lookup(String token) {
        return preferences.getString(prefix + token, null);
    }

    public void complete(String token, String answer) {
        preferences.edit().putString(prefix + token, answer).apply();
    }
}
