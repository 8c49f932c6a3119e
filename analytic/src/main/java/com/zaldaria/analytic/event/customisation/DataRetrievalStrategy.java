/*
 * Callback that turns an arbitrary event object into string key-value data.
 */
package com.zaldaria.analytic.event.customisation;

import java.util.Map;

@FunctionalInterface
public interface DataRetrievalStrategy {
    Map<String, String> getData(Object event);
}
