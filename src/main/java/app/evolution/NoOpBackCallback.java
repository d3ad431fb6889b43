/*
 * Back-press handler whose handling is empty, so any press it receives has no effect.
 */
package app.evolution;

import backpress.BackPressHandler;

public final class NoOpBackCallback extends BackPressHandler {
    public NoOpBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
