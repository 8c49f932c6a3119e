package com.elvera.scriptrunner.canned;

/**
 * Represents a feature in a CannedScript that may be hidden, depending on script context.
 */
public interface Hideable {
    /**
     * False hides the feature; the result may vary with script context.
     */
    boolean shouldDisplay();
}
