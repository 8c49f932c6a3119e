package com.segment.analytics.internal;

import com.segment.analytics.Callback;
import com.segment.analytics.Log;
import com.segment.analytics.http.SegmentService;
import com.segment.analytics.messages.Message;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;

/**
 * {@link AnalyticsClient} that exposes a non-blocking {@link #offer(Message)} and runs a
 * callback once it has been shut down.
 */
public class SafeAnalyticsClient extends AnalyticsClient {

    /**
     * {@link Runnable} that is invoked once this client is shut down through {@link #shutdown()}.
     */
    private final Runnable onShutdown;

    private final BlockingQueue<Message> messageQueue;

    /**
     * Creates a new {@link SafeAnalyticsClient} backed by a bounded message queue.
     *
     * @param segmentService The service to use when making HTTP requests for batching.
     * @param queueCapacity The maximum capacity of the message queue before messages start to be dropped.
     * @param flushQueueSize Maximum message count before dispatching batched events.
     * @param flushIntervalInMillis Maximum time interval in milliseconds before dispatching batched events.
     * @param logger The {@link Log} to send debug information to.
     * @param threadFactory The thread factory from which to create threads for this client.
     * @param networkExecutor The ExecutorService that will run the http request task.
     * @param callbacks Callbacks notified about message delivery.
     * @param onShutdown Invoked once the client is shut down.
     */
    public static SafeAnalyticsClient create(SegmentService segmentService, int queueCapacity, int flushQueueSize,
                                             long flushIntervalInMillis, Log logger, ThreadFactory threadFactory,
                                             ExecutorService networkExecutor, List<Callback> callbacks, Runnable onShutdown) {
        // Capacity must be positive or LinkedBlockingQueue throws IllegalArgumentException; with
        // 1000, at most 1000 messages wait before offers fail.
        BlockingQueue<Message> queue = new LinkedBlockingQueue<>(queueCapacity);
        return new SafeAnalyticsClient(queue, segmentService, flushQueueSize, flushIntervalInMillis, logger,
                threadFactory, networkExecutor, callbacks, onShutdown);
    }

    /**
     * This constructor allows the {@link BlockingQueue} to be injected. Normal clients should use
     * {@link #create(SegmentService, int, int, long, Log, ThreadFactory, ExecutorService, List, Runnable)}.
     */
    SafeAnalyticsClient(BlockingQueue<Message> messageQueue, SegmentService segmentService,
                        int flushQueueSize, long flushIntervalInMillis, Log logger, ThreadFactory threadFactory,
                        ExecutorService networkExecutor, List<Callback> callbacks, Runnable onShutdown) {
        super(messageQueue, segmentService, flushQueueSize, flushIntervalInMillis, logger, threadFactory,
                networkExecutor, callbacks);
        // This is the same instance passed to the superclass, so messages offered here enter that
        // queue.
        this.messageQueue = messageQueue;
        this.onShutdown = onShutdown;
    }

    /**
     * Queues a message to be delivered.  If the queue is full, the message is not queued and
     * {@code false} is returned.
     */
    public boolean offer(Message msg) {
        // Never blocks: when the queue is at capacity the message is dropped and false is
        // returned. A null message throws NullPointerException, as BlockingQueue requires.
        return messageQueue.offer(msg);
    }

    @Override
    public void shutdown() {
        super.shutdown();
        // Runs only after super.shutdown() returns normally; if that throws, this callback is
        // skipped. Nothing guards against repeats, so each shutdown call runs it again, and a null
        // onShutdown fails here rather than at construction.
        onShutdown.run();
    }
}
