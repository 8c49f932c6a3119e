/*
 * Drives SegmentAnalyticDispatcher through initialise, dispatch and shutdown. It covers key
 * resolution, the refusal of analytics that are not SegmentAnalytic, and delivery of track,
 * identify and group calls to SegmentStandIn. It also checks that every per-frequency client is
 * shut down. The analytics are dynamic proxies, so no model class is needed. Where a dispatcher
 * takes a function from frequency to SafeAnalytics, the tests use it to count or capture the
 * clients it builds.
 */
package com.zaldaria.analytic.dispatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.segment.analytics.SafeAnalytics;
import com.zaldaria.analytic.dispatcher.config.DefaultSegmentAnalyticsDirector;
import com.zaldaria.analytic.dispatcher.config.SegmentAnalyticDispatcherConfiguration;
import com.zaldaria.analytic.dispatcher.key.AnalyticKeyProvider;
import com.zaldaria.analytic.dispatcher.key.WriteKeyResolutionException;
import com.zaldaria.analytic.model.Analytic;
import com.zaldaria.analytic.model.SegmentAnalytic;
import com.zaldaria.analytic.model.SegmentGroupAnalytic;
import com.zaldaria.analytic.model.SegmentIdentifyAnalytic;
import com.zaldaria.analytic.model.SegmentTrackAnalytic;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import standin.SegmentStandIn;

class SegmentAnalyticDispatcherTest {

    /**
     * An analytic of the given kind for user alice, answering every map getter with an empty map.
     */
    static <T extends SegmentAnalytic> T analytic(Class<T> kind, DispatchingFrequency frequency) {
        // The handler answers by method name alone, so one handler serves every interface in the
        // SegmentAnalytic family. A getter added later with a non-map return type would also
        // receive the empty map.
        return kind.cast(Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getFrequency": return frequency;
                case "getUserId": return "alice";
                case "getEventName": return "Script run";
                case "getGroupId": return "team-1";
                default: return Collections.emptyMap();
            }
        }));
    }

    /**
     * Gives the dispatcher only a key provider. The tests that use it call initialise, isValid and
     * a dispatch that must fail, and never send a valid analytic.
     */
    static SegmentAnalyticDispatcher dispatcher(AnalyticKeyProvider keyProvider) {
        return new SegmentAnalyticDispatcher(SegmentAnalyticDispatcherConfiguration.builder()
                .withAnalyticKeyProvider(keyProvider).build());
    }

    @Test
    void initialiseTakesTheProvidersKeyAndOnlySegmentAnalyticsAreDispatched() throws Exception {
        // Counts the calls to the provider, so the test can show that initialise asks for the key
        // exactly once.
        AtomicInteger asked = new AtomicInteger();
        SegmentAnalyticDispatcher dispatcher = dispatcher(() -> {
            asked.incrementAndGet();
            return "test-key";
        });
        dispatcher.initialise();
        assertEquals(1, asked.get());

        // An Analytic that is not a SegmentAnalytic. isValid rejects it, and dispatch throws
        // IllegalArgumentException rather than ignoring it.
        Analytic other = new Analytic() { };
        assertFalse(dispatcher.isValid(other));
        assertTrue(dispatcher.isValid(analytic(SegmentTrackAnalytic.class, DispatchingFrequency.NOW)));
        assertThrows(IllegalArgumentException.class, () -> dispatcher.dispatch(other));
    }

    @Test
    void initialiseFailsWithoutAKey() {
        // A provider that returns null fails initialise with exactly this message.
        assertEquals("The Segment IO write key is missing!",
                assertThrows(AnalyticDispatcherInitialisationException.class, () -> dispatcher(() -> null).initialise())
                        .getMessage());
        // A provider that throws has its WriteKeyResolutionException kept as the cause of the
        // initialisation failure.
        AnalyticDispatcherInitialisationException failure = assertThrows(AnalyticDispatcherInitialisationException.class,
                () -> dispatcher(() -> { throw new WriteKeyResolutionException(); }).initialise());
        assertInstanceOf(WriteKeyResolutionException.class, failure.getCause());
    }

    @Test
    void dispatchReachesSegmentThroughOneClientPerFrequency() throws Exception {
        // try-with-resources closes SegmentStandIn even when an assertion fails.
        try (SegmentStandIn segment = new SegmentStandIn(0)) {
            SegmentAnalyticDispatcherConfiguration configuration = SegmentAnalyticDispatcherConfiguration.builder()
                    .withAnalyticKey("test-key").build();
            // director.build(frequency) returns a SafeAnalytics made from this builder, which
            // posts to segment.url().
            DefaultSegmentAnalyticsDirector director = new DefaultSegmentAnalyticsDirector(
                    SafeAnalytics.builder("test-key").endpoint(segment.url()), configuration);
            // Counts the clients built. All three analytics below share NOW, so exactly one client
            // is expected.
            AtomicInteger built = new AtomicInteger();
            SegmentAnalyticDispatcher dispatcher = new SegmentAnalyticDispatcher(configuration, frequency -> {
                built.incrementAndGet();
                return director.build(frequency);
            });
            dispatcher.initialise();
            // Three calls of different kinds at the same frequency. The assertions below expect
            // them to arrive in this order.
            dispatcher.dispatch(analytic(SegmentTrackAnalytic.class, DispatchingFrequency.NOW));
            dispatcher.dispatch(analytic(SegmentIdentifyAnalytic.class, DispatchingFrequency.NOW));
            dispatcher.dispatch(analytic(SegmentGroupAnalytic.class, DispatchingFrequency.NOW));

            // Waits for three messages, with 10000 as the limit, and only then shuts the
            // dispatcher down.
            List<JsonObject> received = segment.awaitMessages(3, 10000);
            dispatcher.shutdown();
            // Three dispatches built one client, so the dispatcher reuses the client of a
            // frequency it has already seen.
            assertEquals(1, built.get());
            assertEquals(3, received.size());
            // The track message carries the proxy's event name. The group message below carries
            // its group id.
            assertEquals("track Script run", received.get(0).get("type").getAsString() + " "
                    + received.get(0).get("event").getAsString());
            assertEquals("identify", received.get(1).get("type").getAsString());
            assertEquals("group team-1", received.get(2).get("type").getAsString() + " "
                    + received.get(2).get("groupId").getAsString());
            // Each message carries the user id that the proxy returns.
            received.forEach(message -> assertEquals("alice", message.get("userId").getAsString()));
            // writeKeys has three entries, and each is the configured test-key.
            assertEquals(Collections.nCopies(3, "test-key"), segment.writeKeys());
        }
    }

    @Test
    void shutdownStopsEveryClient() throws Exception {
        // Keeps the network executor handed to each client, so every one can be checked after
        // shutdown.
        List<ExecutorService> networkExecutors = new ArrayList<>();
        SegmentAnalyticDispatcher dispatcher = new SegmentAnalyticDispatcher(
                SegmentAnalyticDispatcherConfiguration.builder().withAnalyticKey("test-key").build(), frequency -> {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    networkExecutors.add(executor);
                    // Capacity 10, and a flush interval taken from the frequency: HOURLY gives 1
                    // hour and DAILY gives 1 day. No flush comes due before shutdown.
                    return SafeAnalytics.builder("test-key").endpoint("http://127.0.0.1:1").networkExecutor(executor)
                            .messageQueueCapacity(10).flushInterval(frequency.getInterval(), frequency.getUnit()).build();
                });
        dispatcher.initialise();
        // HOURLY and DAILY differ, so two clients and two executors are built.
        dispatcher.dispatch(analytic(SegmentTrackAnalytic.class, DispatchingFrequency.HOURLY));
        dispatcher.dispatch(analytic(SegmentTrackAnalytic.class, DispatchingFrequency.DAILY));
        dispatcher.shutdown();
        // Two frequencies built two clients, and shutdown shut down the executor of each.
        assertEquals(2, networkExecutors.size());
        networkExecutors.forEach(executor -> assertTrue(executor.isShutdown()));
    }
}
