/*
 * Keeps a list of listener objects and registers or unregisters all of them with an EventPublisher
 * as a group. addEventListener only records a listener; nothing reaches the publisher until
 * registerListeners runs, either directly or when an AnalyticServiceStateEvent reports the service
 * enabled, while a disabled event unregisters the whole list. A failure for one listener is logged
 * and the loop moves on to the next. The class has no way to remove an entry, so a listener added
 * twice is passed to the publisher twice on each pass.
 */
package com.zaldaria.analytic.event.listener;

import com.zaldaria.analytic.event.AnalyticServiceStateEvent;
import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAnalyticListenerManager {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultAnalyticListenerManager.class);

    private EventPublisher eventPublisher;
    /**
     * Keeps insertion order, and the register and unregister passes walk it in that order.
     */
    private List<Object> listeners = new ArrayList<>();

    public DefaultAnalyticListenerManager(EventPublisher newEventPublisher) {
        // The publisher is checked here once, so the later passes can call it without null checks.
        if(newEventPublisher == null)
            throw new IllegalArgumentException("Cannot create listener manager without valid event publisher");

        this.eventPublisher = newEventPublisher;
    }

    /**
     * Handler for AnalyticServiceStateEvents.
     *
     * This will be called when the AnalyticService is enabled or disabled
     *
     * @param analyticServiceStateEvent Contains the state of the service
     */
    @EventListener
    public void onAnalyticEvent(AnalyticServiceStateEvent analyticServiceStateEvent) {
        if(analyticServiceStateEvent.isEnabled()) {
            registerListeners();
        } else {
            unregisterListeners();
        }
    }

    /**
     * Add an event listener.
     *
     * @param listener the Listener object
     * @throws MissingListenerException If the listener is null
     */
    public void addEventListener(Object listener) throws MissingListenerException {
        if(listener == null)
            throw new MissingListenerException();

        // Adding does not register; a listener added after an enable event stays inactive until
        // registerListeners runs again.
        listeners.add(listener);

        LOG.debug("The listener " + listener.getClass().getSimpleName()
            + " is now being tracked by Zaldaria analytics.");
    }

    public void registerListeners() {
        for(Object listener : listeners) {
            try {
                eventPublisher.register(listener);
                LOG.debug("The listener " + listener.getClass().getSimpleName() + " has been registered");
            } catch(NullPointerException | IllegalArgumentException e) {
                LOG.error("Unable to register listener: " + listener.getClass().getSimpleName(), e);
            }
        }
    }

    public void unregisterListeners() {
        for(Object listener : listeners) {
            try {
                eventPublisher.unregister(listener);
                LOG.debug("The listener " + listener.getClass().getSimpleName() + " has been unregistered");
            } catch(NullPointerException e) {
                LOG.error("Unable to unregister listener: " + listener.getClass().getSimpleName(), e);
            }
        }
    }
}
