package com.zaldaria.scriptrunner.jfr.events;

import com.zaldaria.scriptrunner.jfr.JfrDetector;

import groovy.lang.GroovyRuntimeException;

import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.apache.log4j.Logger;

/**
 * Wrapper for the JFR event that provide a null-safe API.
 *
 * @param <T> the type of the event
 */
public class EventWrapper<T extends JfrEvent> {

    /**
     * Shared instance whose event is always null, so all operations do nothing.
     */
    public static final EventWrapper<?> EMPTY = new EventWrapper<>();
    private static final Logger log = Logger.getLogger(EventWrapper.class);

    private T event = null;

    /**
     * Creates an empty EventWrapper.
     */
    private EventWrapper() {
    }

    /**
     * Creates an EventWrapper for the given event supplier if JFR is available.
     */
    private EventWrapper(Supplier<T> eventSupplier) {
        // The supplier is never invoked when JFR is unavailable.
        if (JfrDetector.isJfrAvailable()) {
            try {
                this.event = eventSupplier.get();
            } catch (GroovyRuntimeException e) {
                // Groovy runtime errors propagate to the caller; any other failure is only logged
                // and leaves event null, so every method becomes a no-op.
                throw e;
            } catch (Throwable throwable) {
                log.warn("Error initializing JFR event: ", throwable);
            }
        }
    }

    /**
     * Creates an EventWrapper for the given event supplier if JFR is available.
     */
    public static <U extends JfrEvent> EventWrapper<U> forEvent(Supplier<U> eventSupplier) {
        return new EventWrapper<>(eventSupplier);
    }

    public <U> U call(Callable<U> callable) throws Exception {
        begin();
        try {
            return callable.call();
        } finally {
            // Commits even when the callable throws, so the event still records the duration while
            // the exception propagates.
            commit();
        }
    }

    public void run(Runnable runnable) {
        begin();
        try {
            runnable.run();
        } finally {
            commit();
        }
    }

    public void begin() {
        if (event != null) {
            event.begin();
        }
    }

    public void commit() {
        if (event != null) {
            event.commit();
        }
    }

    public void ifEnabled(Consumer<T> eventConsumer) {
        // The consumer runs only for an existing, enabled event.
        if (this.event != null && this.event.isEnabled()) {
            eventConsumer.accept(this.event);
        }
    }
}
