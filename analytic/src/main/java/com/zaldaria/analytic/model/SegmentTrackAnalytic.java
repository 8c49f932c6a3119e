package com.zaldaria.analytic.model;

import java.util.Map;

/**
 * A Segment track call: an event name and its properties.
 */
public interface SegmentTrackAnalytic extends SegmentAnalytic {
    String getEventName();

    Map<String, ?> getProperties();
}
