package com.zaldaria.analytic.dispatcher;

import com.zaldaria.analytic.model.Analytic;

/**
 * Implementations are used as initialise, then dispatch per analytic, then shutdown. isValid lets
 * callers filter first, since the Segment implementation throws on analytics it does not support.
 */
public interface AnalyticDispatcher {

    /**
     * Gives the ability for concrete dispatchers to initialise their logic appropriately.
     * The application is responsible for deciding upon the lifecycle of a dispatcher, but
     * depending on the scope of the dispatcher, it's only possible for the application to either
     * {@link #initialise() initialise} or {@link #shutdown() shutdown} it. Actions can then
     * be taken to get the dispatcher into the appropriate state.
     * @throws AnalyticDispatcherInitialisationException wrapping the provided message or, if provided,
     * the details of the encapsulated exception.
     */
    void initialise() throws AnalyticDispatcherInitialisationException;

    /**
     * Check to see if an {@link Analytic} value which has been dispatched to this Dispatcher is
     * actually supported.
     * @param analytic the envelope of information to be published.
     * @return whether the analytic is supported by this dispatcher
     */
    boolean isValid(Analytic analytic);

    /**
     * Take then {@link Analytic} and send it onward to process to a third party.
     * It's recommended that the concrete dispatcher validates that the provided analytic
     * is supported.
     * @param analytic the envelope of information to be published.
     */
    void dispatch(Analytic analytic);

    /**
     * Allows a dispatcher to perform some post {@link #dispatch(Analytic)} processing.
     * Default implementation does nothing.
     */
    default void shutdown(){
        // do nothing.
    }
}
