package com.zaldaria.analytic.model;

import java.util.Map;

/**
 * A Segment group call: the group the user belongs to and the group's traits.
 */
public interface SegmentGroupAnalytic extends SegmentAnalytic {
    String getGroupId();

    Map<String, ?> getTraits();
}
