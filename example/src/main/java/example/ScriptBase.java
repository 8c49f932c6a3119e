package example;

import groovy.lang.Script;

import org.apache.log4j.Logger;

/**
 * A base class for scripts, as a plug-in would ship one, with a log field its subclasses can see.
 */
public abstract class ScriptBase extends Script {
    protected final Logger log = Logger.getLogger(ScriptBase.class);
}
