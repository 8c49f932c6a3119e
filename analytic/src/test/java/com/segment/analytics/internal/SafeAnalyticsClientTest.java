/*
 * Checks that SafeAnalyticsClient.offer returns false at once when its bounded queue is full,
 * rather than waiting for room. The client is built with a message queue capacity of 1, and its
 * thread factory hands back threads that never run their task.
 */
package com.segment.analytics.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.segment.analytics.Log;
import com.segment.analytics.messages.TrackMessage;

import java.time.Duration;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class SafeAnalyticsClientTest {

    @Test
    void aFullQueueDropsTheMessageInsteadOfBlocking() {
        // Its threads never run their task, so nothing drains the queue.
        SafeAnalyticsClient client = SafeAnalyticsClient.create(null, 1, 250, 1000, Log.NONE,
                task -> new Thread(), null, Collections.emptyList(), null);
        // With a capacity of 1, the first offer fills the queue and returns true.
        assertTrue(client.offer(TrackMessage.builder("first").userId("alice").build()));
        // The second offer finds the queue full. The preemptive one-second timeout fails the test
        // if offer blocks instead of returning false.
        assertTimeoutPreemptively(Duration.ofSeconds(1),
                () -> assertFalse(client.offer(TrackMessage.builder("second").userId("alice").build())));
    }
}
