/*
 * Resolves a single key string, throwing WriteKeyResolutionException when it cannot.
 */
package com.zaldaria.analytic.dispatcher.key;

public interface AnalyticKeyProvider {
    String getKey() throws WriteKeyResolutionException;
}
