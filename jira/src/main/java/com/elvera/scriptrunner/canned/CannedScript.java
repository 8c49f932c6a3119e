package com.elvera.scriptrunner.canned;

/**
 * A built-in script that users configure and run.
 */
public interface CannedScript {
}
