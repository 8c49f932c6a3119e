/*
 * Decides once, when the class initialises, whether JFR can record here, and caches that answer
 * for isJfrAvailable.
 */
package com.zaldaria.scriptrunner.jfr;

/**
 * Tells whether this JVM can record JFR events.
 */
public final class JfrDetector {

    private static final boolean JFR_AVAILABLE = detect();

    private JfrDetector() {
    }

    public static boolean isJfrAvailable() {
        return JFR_AVAILABLE;
    }

    private static boolean detect() {
        try {
            Class.forName("jdk.jfr.FlightRecorder");
            return jdk.jfr.FlightRecorder.isAvailable();
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
