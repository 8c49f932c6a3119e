package com.zaldaria.analytic.dispatcher.config;

import com.zaldaria.analytic.dispatcher.DispatchingFrequency;
import com.segment.analytics.PlatformFacade;
import com.segment.analytics.SafeAnalytics;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds one SafeAnalytics client per frequency from a single shared builder.
 */
public class DefaultSegmentAnalyticsDirector implements AnalyticsDirector<SafeAnalytics> {

    private final SafeAnalytics.Builder builder;

    private final SegmentAnalyticDispatcherConfiguration configuration;

    public DefaultSegmentAnalyticsDirector(SafeAnalytics.Builder builder, SegmentAnalyticDispatcherConfiguration configuration){
        if(builder == null){
            throw new IllegalStateException("Unable to create director without a builder.");
        }

        if(configuration == null){
            throw new IllegalStateException("Unable to create director without a proper configuration.");
        }

        this.builder = builder;
        this.configuration = configuration;
    }

    /**
     * Each call overwrites the shared builder's executor, queue capacity and flush interval before
     * building, so every setting must be applied here for each frequency.
     */
    @Override
    public SafeAnalytics build(DispatchingFrequency dispatchingFrequency){
        // the executor service that's higher in hierarchy than the message queue, the larger it is, the larger the numbers of
        // batches that can be created.
        this.builder.networkExecutor(createNetworkExecutor(dispatchingFrequency));
        // the message queue capacity, how many messages can be queued before we block on enqueueing.
        // once the queue is full, the newer messages can be sent over to the executor service.
        this.builder.messageQueueCapacity(getMessageQueueCapacity(dispatchingFrequency));
        // Batches for this client are flushed once per interval of its frequency.
        this.builder.flushInterval(dispatchingFrequency.getInterval(), dispatchingFrequency.getUnit());

        // build the instance finally.
        return builder.build();
    }

    /**
     * According to the given dispatching frequency and the configuration, construct and
     * return a new instance of the network executor service.
     * @param dispatchingFrequency the frequency for which the new network executor would be created.
     */
    private ExecutorService createNetworkExecutor(DispatchingFrequency dispatchingFrequency) {
        final Map<DispatchingFrequency, Integer> capacities = configuration.getNetworkExecutorQueueCapacity();
        // Unboxed to int, so a frequency missing from the map throws NullPointerException; the
        // configuration builder seeds every frequency.
        final int capacity = capacities.get(dispatchingFrequency);

        // single threaded executor with a bounded queue for the network batches.
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(capacity),
                PlatformFacade.defaultThreadFactory());
    }

    /**
     * According to the frequency provide a number which defines the queue capacity. If the queue is full
     * the message will be moved directly to the batch queue associated to the network executor.
     * @param frequency the frequency for which the message queue capacity is required.
     */
    private int getMessageQueueCapacity(DispatchingFrequency frequency) {
        final Map<DispatchingFrequency, Integer> queueCapacities = configuration.getMessageQueueCapacities();
        final Integer messageQueueCapacity = queueCapacities.get(frequency);

        // Unboxed on return, so a missing entry throws NullPointerException.
        return messageQueueCapacity;
    }

}
