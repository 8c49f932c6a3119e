/*
 * Callback that produces a string map with no input of its own.
 */
package com.zaldaria.analytic.event.listener;

import java.util.Map;

@FunctionalInterface
public interface EventData {
    Map<String, String> processEvent();
}
