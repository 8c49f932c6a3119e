/*
 * Validates a command object given a boolean flag and returns errors.
 */
package com.elvera.scriptrunner.canned;

import com.elvera.scriptrunner.canned.util.BuiltinScriptErrors;

public interface ValidateableCannedScript<T extends AbstractCommandObject> {
    BuiltinScriptErrors validate(T commandObject, boolean users);
}
