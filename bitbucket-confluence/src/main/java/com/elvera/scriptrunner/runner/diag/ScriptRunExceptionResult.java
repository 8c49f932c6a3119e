/*
 * Script run result that also carries the name of the script, alongside the values the parent
 * result is built from.
 */
package com.elvera.scriptrunner.runner.diag;

public class ScriptRunExceptionResult extends ScriptRunResult {

    private String scriptName;

    public ScriptRunExceptionResult(String key, Long created, Long cpuTime, Long millisecondsTaken, String exception, String payload, String log, Throwable exceptionObject, String scriptName) {
        super(key, created, cpuTime, millisecondsTaken, exception, payload, log, exceptionObject);
        this.scriptName = scriptName;
    }

    /**
     * Passes null for every value, so scriptName stays null until setScriptName is called.
     */
    public ScriptRunExceptionResult() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }
}
