/*
 * Adds two per-frequency capacity maps to the key-provider configuration, which
 * DefaultSegmentAnalyticsDirector reads when building a client for a frequency. One sizes the
 * Segment message queue; the other bounds the queue of a single-threaded network executor. The
 * builder starts both maps at defaults for six frequencies and lets callers replace one entry or
 * all six. It rejects capacities below one and hands the maps to the constructor at build.
 */
package com.zaldaria.analytic.dispatcher.config;

import com.zaldaria.analytic.dispatcher.DispatchingFrequency;
import com.zaldaria.analytic.dispatcher.key.AnalyticKeyProvider;
import com.segment.analytics.InvalidQueueCapacityException;

import java.util.HashMap;
import java.util.Map;

public class SegmentAnalyticDispatcherConfiguration extends AnalyticDispatcherConfiguration {

    /**
     * Starting message queue capacity for every pre-filled frequency until a builder call replaces
     * it.
     */
    public static final int DEFAULT_MESSAGE_QUEUE_CAPACITY = 1000;

    /**
     * Starting bound for each frequency's network executor queue; the director passes it to the
     * LinkedBlockingQueue constructor.
     */
    public static final int DEFAULT_NETWORK_EXECUTOR_QUEUE_CAPACITY = 1500;

    private final Map<DispatchingFrequency, Integer> messageQueueCapacities;

    private final Map<DispatchingFrequency, Integer> networkExecutorQueueCapacity;

    /**
     * Package-private, so code outside this package obtains instances through the builder; the key
     * provider is kept by the parent.
     */
    SegmentAnalyticDispatcherConfiguration(AnalyticKeyProvider analyticKeyProvider,
                                           Map<DispatchingFrequency, Integer> messageQueueCapacities,
                                           Map<DispatchingFrequency, Integer> networkExecutorQueueCapacity) {
        super(analyticKeyProvider);
        // The builder's maps are copied, so builder calls made after build leave this
        // configuration's capacities as they were.
        this.messageQueueCapacities = new HashMap<>(messageQueueCapacities);
        this.networkExecutorQueueCapacity = new HashMap<>(networkExecutorQueueCapacity);
    }

    public static SegmentAnalyticDispatcherConfiguration.Builder builder() {
        return new SegmentAnalyticDispatcherConfiguration.Builder();
    }

    public Map<DispatchingFrequency, Integer> getMessageQueueCapacities() {
        return this.messageQueueCapacities;
    }

    public Map<DispatchingFrequency, Integer> getNetworkExecutorQueueCapacity() {
        return this.networkExecutorQueueCapacity;
    }

    public static class Builder extends AnalyticDispatcherConfiguration.Builder {

        private static final String INVALID_QUEUE_CAPACITY_MSG = "The capacity must be a positive value!";

        private Map<DispatchingFrequency, Integer> messageQueueCapacities;

        private Map<DispatchingFrequency, Integer> networkExecutorQueueCapacity;

        /**
         * Puts the same value under each of the six listed frequencies, so the director's lookups
         * find a capacity even if the caller never sets one, for example 1000 for each message
         * queue.
         */
        private static Map<DispatchingFrequency, Integer> initialiseQueueCapacities(int queueCapacity){
            Map<DispatchingFrequency, Integer> result = new HashMap<>();
            result.put(DispatchingFrequency.NOW, queueCapacity);
            result.put(DispatchingFrequency.MINUTE, queueCapacity);
            result.put(DispatchingFrequency.HOURLY, queueCapacity);
            result.put(DispatchingFrequency.DAILY, queueCapacity);
            result.put(DispatchingFrequency.WEEKLY, queueCapacity);
            result.put(DispatchingFrequency.MONTHLY, queueCapacity);
            return result;
        }

        /**
         * Each builder creates its own maps, so separate builders never share capacity settings.
         */
        public Builder() {
            this.messageQueueCapacities = initialiseQueueCapacities(DEFAULT_MESSAGE_QUEUE_CAPACITY);
            this.networkExecutorQueueCapacity = initialiseQueueCapacities(DEFAULT_NETWORK_EXECUTOR_QUEUE_CAPACITY);
        }

        /**
         * Both key setters are overridden to return this subtype, so a chain such as
         * builder().withAnalyticKey(k).withBlanketSegmentMessageQueueCapacity(10) still compiles.
         */
        @Override
        public Builder withAnalyticKey(String key) {
            super.withAnalyticKey(key);
            return this;
        }

        @Override
        public Builder withAnalyticKeyProvider(AnalyticKeyProvider provider) {
            super.withAnalyticKeyProvider(provider);
            return this;
        }

        /**
         * Repeated calls for one frequency keep the last value; a capacity of zero or less throws
         * before the map is touched.
         */
        public Builder withSegmentMessageQueueCapacity(DispatchingFrequency frequency, int capacity)
                throws InvalidQueueCapacityException {
            if(capacity < 1) {
                throw new InvalidQueueCapacityException(INVALID_QUEUE_CAPACITY_MSG);
            }
            messageQueueCapacities.put(frequency, capacity);
            return this;
        }

        /**
         * All six calls use one value, so a bad capacity throws on the NOW call with no entry
         * changed, while a valid one such as 200 overwrites all six.
         */
        public Builder withBlanketSegmentMessageQueueCapacity(int capacity) throws InvalidQueueCapacityException {
            withSegmentMessageQueueCapacity(DispatchingFrequency.NOW, capacity);
            withSegmentMessageQueueCapacity(DispatchingFrequency.MINUTE, capacity);
            withSegmentMessageQueueCapacity(DispatchingFrequency.HOURLY, capacity);
            withSegmentMessageQueueCapacity(DispatchingFrequency.DAILY, capacity);
            withSegmentMessageQueueCapacity(DispatchingFrequency.WEEKLY, capacity);
            withSegmentMessageQueueCapacity(DispatchingFrequency.MONTHLY, capacity);
            return this;
        }

        /**
         * Same rule as the message queue setter, applied to the network executor queue bound.
         */
        public Builder withSegmentBatchQueueCapacity(DispatchingFrequency frequency, int capacity)
                throws InvalidQueueCapacityException {
            if(capacity < 1) {
                throw new InvalidQueueCapacityException(INVALID_QUEUE_CAPACITY_MSG);
            }
            networkExecutorQueueCapacity.put(frequency, capacity);
            return this;
        }

        public Builder withBlanketSegmentBatchQueueCapacity(int capacity) throws InvalidQueueCapacityException {
            withSegmentBatchQueueCapacity(DispatchingFrequency.NOW, capacity);
            withSegmentBatchQueueCapacity(DispatchingFrequency.MINUTE, capacity);
            withSegmentBatchQueueCapacity(DispatchingFrequency.HOURLY, capacity);
            withSegmentBatchQueueCapacity(DispatchingFrequency.DAILY, capacity);
            withSegmentBatchQueueCapacity(DispatchingFrequency.WEEKLY, capacity);
            withSegmentBatchQueueCapacity(DispatchingFrequency.MONTHLY, capacity);
            return this;
        }

        /**
         * The key provider is held in the parent builder, so a base configuration is built first
         * just to read it back.
         */
        @Override
        public SegmentAnalyticDispatcherConfiguration build() {
            final AnalyticDispatcherConfiguration base = super.build();
            return new SegmentAnalyticDispatcherConfiguration(base.getAnalyticKeyProvider(),
                    messageQueueCapacities, networkExecutorQueueCapacity);
        }

    }

}
