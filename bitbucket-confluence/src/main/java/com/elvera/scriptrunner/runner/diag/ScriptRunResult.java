/*
 * Stores one script run's result as immutable fields that are set once through the constructor.
 */
package com.elvera.scriptrunner.runner.diag;

/**
 * The outcome of one script run: timings, what it returned or threw, and its log.
 */
public class ScriptRunResult {

    private final String key;
    private final Long created;
    /**
     * cpuTime, millisecondsTaken and created are boxed Longs, so null is accepted for each.
     */
    private final Long cpuTime;
    private final Long millisecondsTaken;
    /**
     * A text form of the failure, kept apart from exceptionObject. The constructor does not check
     * that the two agree.
     */
    private final String exception;
    private final String payload;
    private final String log;
    private final Throwable exceptionObject;

    /**
     * Stores every argument as given, with no null checks and no copying.
     */
    public ScriptRunResult(String key, Long created, Long cpuTime, Long millisecondsTaken, String exception, String payload, String log, Throwable exceptionObject) {
        this.key = key;
        this.created = created;
        this.cpuTime = cpuTime;
        this.millisecondsTaken = millisecondsTaken;
        this.exception = exception;
        this.payload = payload;
        this.log = log;
        this.exceptionObject = exceptionObject;
    }
}
