/*
 * Checks the per-frequency capacities that SegmentAnalyticDispatcherConfiguration.Builder fills
 * in. By default there are 1000 messages per queue and 1500 for the network executor queue. A
 * per-frequency setter overrides one frequency, a blanket setter sets all of them, and capacities
 * below one are rejected.
 */
package com.zaldaria.analytic.dispatcher.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.segment.analytics.InvalidQueueCapacityException;
import com.zaldaria.analytic.dispatcher.DispatchingFrequency;

import org.junit.jupiter.api.Test;

class SegmentAnalyticDispatcherConfigurationTest {

    @Test
    void everyFrequencyStartsAtTheDefaultsUntilGivenItsOwnCapacity() throws Exception {
        SegmentAnalyticDispatcherConfiguration defaults = SegmentAnalyticDispatcherConfiguration.builder().build();
        SegmentAnalyticDispatcherConfiguration custom = SegmentAnalyticDispatcherConfiguration.builder()
                .withSegmentMessageQueueCapacity(DispatchingFrequency.DAILY, 5)
                .withBlanketSegmentBatchQueueCapacity(20)
                .build();
        // Checked for every enum constant, so a new frequency must also get both defaults or this
        // test fails.
        for (DispatchingFrequency frequency : DispatchingFrequency.values()) {
            assertEquals(1000, defaults.getMessageQueueCapacities().get(frequency));
            assertEquals(1500, defaults.getNetworkExecutorQueueCapacity().get(frequency));
            // Only DAILY takes the 5 and the rest keep 1000, so the per-frequency setter touches
            // one key.
            assertEquals(frequency == DispatchingFrequency.DAILY ? 5 : 1000, custom.getMessageQueueCapacities().get(frequency));
            // The blanket batch setter replaces the 1500 default of every frequency with 20.
            assertEquals(20, custom.getNetworkExecutorQueueCapacity().get(frequency));
        }
    }

    @Test
    void capacitiesBelowOneAreRejectedAndChangeNothing() {
        SegmentAnalyticDispatcherConfiguration.Builder builder = SegmentAnalyticDispatcherConfiguration.builder();
        // Zero for a message capacity and -1 for the blanket capacity are each rejected with
        // InvalidQueueCapacityException.
        assertThrows(InvalidQueueCapacityException.class,
                () -> builder.withSegmentMessageQueueCapacity(DispatchingFrequency.NOW, 0));
        assertThrows(InvalidQueueCapacityException.class, () -> builder.withBlanketSegmentBatchQueueCapacity(-1));
        // The same builder still builds after both failures, and NOW keeps both defaults, so a
        // rejected value is never stored.
        SegmentAnalyticDispatcherConfiguration configuration = builder.build();
        assertEquals(1000, configuration.getMessageQueueCapacities().get(DispatchingFrequency.NOW));
        assertEquals(1500, configuration.getNetworkExecutorQueueCapacity().get(DispatchingFrequency.NOW));
    }
}
