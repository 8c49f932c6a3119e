package com.zaldaria.analytic.model;

/**
 * An analytic handed to an AnalyticDispatcher; the dispatcher decides by its subtype how to send it.
 */
public interface Analytic {
}
