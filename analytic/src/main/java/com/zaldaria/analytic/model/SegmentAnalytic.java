package com.zaldaria.analytic.model;

import com.zaldaria.analytic.dispatcher.DispatchingFrequency;

/**
 * An analytic sent to Segment for a user, batched by its frequency.
 */
public interface SegmentAnalytic extends Analytic {
    DispatchingFrequency getFrequency();

    String getUserId();
}
