/*
 * Carries whether the analytic service was switched on or off, for listeners to react to.
 */
package com.zaldaria.analytic.event;

public class AnalyticServiceStateEvent {
    private boolean isEnabled;

    public AnalyticServiceStateEvent(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
