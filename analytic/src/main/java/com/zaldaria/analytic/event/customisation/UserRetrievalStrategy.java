/*
 * Callback that supplies a user id string and takes no arguments.
 */
package com.zaldaria.analytic.event.customisation;

@FunctionalInterface
public interface UserRetrievalStrategy {
    String getUserId();
}
