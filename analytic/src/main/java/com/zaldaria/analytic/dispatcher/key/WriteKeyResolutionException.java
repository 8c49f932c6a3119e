/*
 * Checked exception, with no message or cause, signalling that key resolution failed.
 */
package com.zaldaria.analytic.dispatcher.key;

public class WriteKeyResolutionException extends Exception {
}
