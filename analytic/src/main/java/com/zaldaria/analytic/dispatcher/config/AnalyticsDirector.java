/*
 * Builds one Segment client configured for a given dispatching frequency.
 */
package com.zaldaria.analytic.dispatcher.config;

import com.zaldaria.analytic.dispatcher.DispatchingFrequency;
import com.segment.analytics.Analytics;

public interface AnalyticsDirector<T extends Analytics> {

    T build(DispatchingFrequency dispatchingFrequency);

}
