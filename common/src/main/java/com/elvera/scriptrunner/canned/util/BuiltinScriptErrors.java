package com.elvera.scriptrunner.canned.util;

/**
 * The errors a canned script's validation found.
 */
public class BuiltinScriptErrors {
}
