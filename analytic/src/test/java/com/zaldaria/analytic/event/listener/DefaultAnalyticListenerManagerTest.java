/*
 * Checks that DefaultAnalyticListenerManager, once registered on the EventPublisher, puts its
 * tracked listeners on the publisher only while an AnalyticServiceStateEvent has enabled
 * analytics. It also checks that a null listener is refused.
 */
package com.zaldaria.analytic.event.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.zaldaria.analytic.event.AnalyticServiceStateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultAnalyticListenerManagerTest {

    /**
     * Records every String event it hears, in order.
     */
    public static class Tracked {
        final List<String> heard = new ArrayList<>();

        @EventListener
        public void onEvent(String event) {
            heard.add(event);
        }
    }

    @Test
    void stateEventsRegisterThenUnregisterTheTrackedListeners() throws Exception {
        EventPublisher publisher = new EventPublisher();
        DefaultAnalyticListenerManager manager = new DefaultAnalyticListenerManager(publisher);
        publisher.register(manager);
        Tracked tracked = new Tracked();
        // Adding only tracks the listener. It is not registered on the publisher until an enabling
        // state event arrives.
        manager.addEventListener(tracked);
        // Published before any state event, so the tracked listener must not hear it.
        publisher.publish("only tracked");
        // true registers the tracked listener, so enabled is heard. false then unregisters it, so
        // disabled is not.
        publisher.publish(new AnalyticServiceStateEvent(true));
        publisher.publish("enabled");
        publisher.publish(new AnalyticServiceStateEvent(false));
        publisher.publish("disabled");
        // Only the event published between enabling and disabling reached the listener.
        assertEquals(Collections.singletonList("enabled"), tracked.heard);
    }

    @Test
    void aNullListenerIsRefused() {
        // The null is refused at addEventListener with MissingListenerException.
        assertThrows(MissingListenerException.class,
                () -> new DefaultAnalyticListenerManager(new EventPublisher()).addEventListener(null));
    }
}
