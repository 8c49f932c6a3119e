/*
 * Checked exception thrown when a null listener is added.
 */
package com.zaldaria.analytic.event.listener;

public class MissingListenerException extends Exception {}
