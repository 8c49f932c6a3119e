/*
 * Turns a command object into a list of parameter maps.
 */
package com.elvera.scriptrunner.canned;

import java.util.List;
import java.util.Map;

public interface ParameterBuilder<T extends AbstractCommandObject> {
    List<Map<String, Object>> buildParameters(T commandObject);
}
