package com.zaldaria.analytic.dispatcher;

/**
 * States the accepted and rejected values when an analytic override instance has been applied.
 * {@link AnalyticOverrideService} instances can capture an instance of this and determine how to process incoming
 * analytics.
 */
public enum OverrideBehaviour
{
    /**
     * Instructs a class to only dispatch the provided analytic to the specified dispatcher class.
     */
    INCLUDE,

    /**
     * Instructs a class to dispatch the provided analytic to all the registered dispatchers except the
     * one that has been specified.
     */
    EXCLUDE;
}
