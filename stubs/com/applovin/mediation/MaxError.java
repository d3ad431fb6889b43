// Stand-in for AppLovin MAX (not served): an error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
}
