/*
 * Checked exception raised when a dispatcher's initialise step fails, carrying either a message or
 * a cause.
 */
package com.zaldaria.analytic.dispatcher;

public class AnalyticDispatcherInitialisationException extends Exception {

    public AnalyticDispatcherInitialisationException(Throwable cause){
        super(cause);
    }

    public AnalyticDispatcherInitialisationException(String message){
        super(message);
    }

}
