/*
 * Unchecked exception that carries an integer code and the throwable that caused it; getCause
 * returns the stored field, not the one kept by the base class.
 */
package app.database;

import com.ironsource.adqualitysdk.sdk.i.A_2;

public final class CallbackFailure extends RuntimeException {
    public final int code;
    public final Throwable cause;

    public CallbackFailure(int callbackName, Throwable cause) {
        super(cause);
        A_2.l(callbackName, "callbackName");
        this.code = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
