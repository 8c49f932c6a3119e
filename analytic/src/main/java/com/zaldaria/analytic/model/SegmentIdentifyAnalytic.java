package com.zaldaria.analytic.model;

import java.util.Map;

/**
 * A Segment identify call: the traits of the user.
 */
public interface SegmentIdentifyAnalytic extends SegmentAnalytic {
    Map<String, ?> getTraits();
}
