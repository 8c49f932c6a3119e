package com.segment.analytics;

/**
 * Thrown when a queue capacity that is not positive is configured.
 */
public class InvalidQueueCapacityException extends Exception {
    public InvalidQueueCapacityException(String message) {
        super(message);
    }
}
