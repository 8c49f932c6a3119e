import example.ScriptBase
import groovy.transform.BaseScript

// The script's class extends ScriptBase, whose log field is protected; the host's Log4j
// transformation still gives the script a log of its own.
@BaseScript ScriptBase base

log.info("logged by the script through its own log")
log.name
