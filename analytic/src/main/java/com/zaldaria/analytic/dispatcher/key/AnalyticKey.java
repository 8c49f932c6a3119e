/*
 * Supplies two key strings, one for production use and one for development.
 */
package com.zaldaria.analytic.dispatcher.key;

public interface AnalyticKey {
    String getProductionKey();
    String getDevelopmentKey();
}
