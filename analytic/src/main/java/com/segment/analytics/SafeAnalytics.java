package com.segment.analytics;

import com.google.gson.GsonBuilder;
import com.segment.analytics.gson.AutoValueAdapterFactory;
import com.segment.analytics.gson.ISO8601DateAdapter;
import com.segment.analytics.http.SegmentService;
import com.segment.analytics.internal.AnalyticsVersion;
import com.segment.analytics.internal.SafeAnalyticsClient;
import com.segment.analytics.messages.MessageBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * {@link Analytics} on a {@link SafeAnalyticsClient}, whose bounded queue drops messages instead of
 * blocking the caller when it is full.
 */
public class SafeAnalytics extends Analytics {

    private final SafeAnalyticsClient client;

    SafeAnalytics(SafeAnalyticsClient client) {
        super(client, Collections.<MessageTransformer>emptyList(), Collections.<MessageInterceptor>emptyList(), Log.NONE);
        this.client = client;
    }

    public static Builder builder(String writeKey) {
        return new Builder(writeKey);
    }

    /**
     * Builds the message as {@link #enqueue(MessageBuilder)} does and offers it to the queue.
     *
     * @return false when the queue is full and the message was dropped.
     */
    public boolean offerToQueue(MessageBuilder builder) {
        return client.offer(builder.build());
    }

    /**
     * Takes the settings that the per-frequency clients need; the library's builder checks each
     * value, and this one keeps it for {@link #build()}.
     */
    public static class Builder extends Analytics.Builder {
        private final String writeKey;
        private String endpoint = "https://api.segment.io";
        private ExecutorService networkExecutor;
        private int messageQueueCapacity;
        private long flushIntervalInMillis;

        Builder(String writeKey) {
            super(writeKey);
            this.writeKey = writeKey;
        }

        /**
         * The Segment HTTP API to post to; Segment's own unless set.
         */
        @Override
        public Builder endpoint(String endpoint) {
            super.endpoint(endpoint);
            this.endpoint = endpoint;
            return this;
        }

        @Override
        public Builder networkExecutor(ExecutorService networkExecutor) {
            super.networkExecutor(networkExecutor);
            this.networkExecutor = networkExecutor;
            return this;
        }

        public Builder messageQueueCapacity(int messageQueueCapacity) {
            this.messageQueueCapacity = messageQueueCapacity;
            return this;
        }

        @Override
        public Builder flushInterval(long flushInterval, TimeUnit unit) {
            super.flushInterval(flushInterval, unit);
            this.flushIntervalInMillis = unit.toMillis(flushInterval);
            return this;
        }

        @Override
        public SafeAnalytics build() {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setConverter(new GsonConverter(new GsonBuilder()
                            .registerTypeAdapterFactory(new AutoValueAdapterFactory())
                            .registerTypeAdapter(Date.class, new ISO8601DateAdapter())
                            .create()))
                    .setEndpoint(endpoint)
                    .setClient(Platform.get().defaultClient())
                    .setRequestInterceptor(new AnalyticsRequestInterceptor(writeKey, "analytics-java/" + AnalyticsVersion.get()))
                    .build();
            SafeAnalyticsClient client = SafeAnalyticsClient.create(restAdapter.create(SegmentService.class),
                    messageQueueCapacity, Platform.get().defaultFlushQueueSize(), flushIntervalInMillis, Log.NONE,
                    Platform.get().defaultThreadFactory(), networkExecutor, Collections.<Callback>emptyList(),
                    () -> { });
            return new SafeAnalytics(client);
        }
    }
}
