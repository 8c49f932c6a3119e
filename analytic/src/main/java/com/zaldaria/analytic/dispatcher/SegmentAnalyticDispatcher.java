package com.zaldaria.analytic.dispatcher;

import com.zaldaria.analytic.dispatcher.config.AnalyticsDirector;
import com.zaldaria.analytic.dispatcher.config.DefaultSegmentAnalyticsDirector;
import com.zaldaria.analytic.dispatcher.config.SegmentAnalyticDispatcherConfiguration;
import com.zaldaria.analytic.dispatcher.key.AnalyticKeyProvider;
import com.zaldaria.analytic.dispatcher.key.WriteKeyResolutionException;
import com.zaldaria.analytic.model.Analytic;
import com.zaldaria.analytic.model.SegmentAnalytic;
import com.zaldaria.analytic.model.SegmentGroupAnalytic;
import com.zaldaria.analytic.model.SegmentIdentifyAnalytic;
import com.zaldaria.analytic.model.SegmentTrackAnalytic;
import com.segment.analytics.Analytics;
import com.segment.analytics.SafeAnalytics;
import com.segment.analytics.messages.GroupMessage;
import com.segment.analytics.messages.IdentifyMessage;
import com.segment.analytics.messages.TrackMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Routes Segment track, identify and group analytics to one client per DispatchingFrequency.
 * initialise must run before dispatch: it resolves the write key and creates the director that
 * builds the clients.
 */
public class SegmentAnalyticDispatcher implements AnalyticDispatcher{

    /**
     * Maintains the clients according to the different frequencies of the analytics.
     * Each client represents the dispatching frequency specific to set of analytics with that particular rate. One client
     * per frequency is constructed (lazily) and maintained in memory until the dispatcher is shut down.
     * This local instance is used to make it possible to introduce different configuration rules per frequency, for
     * instance, the buffer size, the batch interval etc..
     */
    private final Map<DispatchingFrequency, SafeAnalytics> clients = new ConcurrentHashMap<>();

    /**
     * Assigned only in initialise from the key provider; the deprecated String constructor's key
     * reaches it through the provider the builder wraps around it.
     */
    private String writeKey;

    private final SegmentAnalyticDispatcherConfiguration configuration;

    /**
     * Null until initialise unless injected; getAnalyticsClient uses it unchecked, so dispatch
     * requires initialise to have run.
     */
    private AnalyticsDirector<SafeAnalytics> safeAnalyticsDirector;

    /**
     * @deprecated AnalyticKeyProvider should be used
     */
    @Deprecated
    public SegmentAnalyticDispatcher(String writeKey) {
        // Only null is rejected here; an empty key passes through to the client.
        if(writeKey == null){
            throw new IllegalArgumentException("Expected Segment write key is missing!");
        }
        this.configuration = SegmentAnalyticDispatcherConfiguration.builder()
                .withAnalyticKey(writeKey)
                .build();
    }

    /**
     * @deprecated Segment dispatcher should be constructed using a configuration object
     *             see {@link SegmentAnalyticDispatcherConfiguration}.
     */
    @Deprecated
    public SegmentAnalyticDispatcher(AnalyticKeyProvider analyticKeyProvider){
        if(analyticKeyProvider == null) {
            throw new IllegalArgumentException("Expected analytic key provider is missing!");
        }
        this.configuration = SegmentAnalyticDispatcherConfiguration.builder()
                .withAnalyticKeyProvider(analyticKeyProvider)
                .build();
    }

    public SegmentAnalyticDispatcher(SegmentAnalyticDispatcherConfiguration configuration) {
        if(configuration == null) {
            throw new IllegalArgumentException("Expected dispatcher configuration is missing!");
        }
        this.configuration = configuration;
    }

    /**
     * A director supplied here is kept, and initialise then does not build the default one;
     * writeKey is still read from the provider.
     */
    public SegmentAnalyticDispatcher(SegmentAnalyticDispatcherConfiguration configuration,
                                     AnalyticsDirector<SafeAnalytics> safeAnalyticsDirector) {
        this.configuration = configuration;
        this.safeAnalyticsDirector = safeAnalyticsDirector;
    }

    /**
     * If an analytic key provider is assigned to this dispatcher then the key from this provider will be used to store
     * the analytic key.
     *
     * @throws AnalyticDispatcherInitialisationException if the provider fails to retrieve the key or if the key is missing
     *                                                   if a provider is assigned.
     */
    @Override
    public void initialise() throws AnalyticDispatcherInitialisationException {
        // give the provider the potential to set the analytic key if one is set.
        final AnalyticKeyProvider keyProvider = configuration.getAnalyticKeyProvider();
        // Without a provider writeKey keeps its current value, null on the first call, and that
        // value is what SafeAnalytics.builder receives.
        if(keyProvider != null) {
            try {
                writeKey = keyProvider.getKey();
                // Null from the provider is a failure; an empty string is accepted.
                if(writeKey == null){
                    throw new AnalyticDispatcherInitialisationException("The Segment IO write key is missing!");
                }
            } catch (WriteKeyResolutionException e)
            {
                // Wrapping keeps the resolution error as the cause.
                throw new AnalyticDispatcherInitialisationException(e);
            }
        }
        // The default director is built once; calling initialise again keeps the first director
        // even if the provider now returns a different key.
        if(safeAnalyticsDirector == null) {
            safeAnalyticsDirector =
                    new DefaultSegmentAnalyticsDirector(SafeAnalytics.builder(writeKey), configuration);
        }
    }

    /**
     * Non-Segment analytics throw; a SegmentAnalytic of any other subtype is ignored. If a class
     * implements several subtypes, track wins, then identify, then group.
     */
    @Override
    public void dispatch(Analytic analytic) {
        // if this analytic is an unsupported type.
        if(!(analytic instanceof SegmentAnalytic)) {
            throw new IllegalArgumentException("the provided analytic is not a SegmentAnalytic, " +
                    "please use the appropriate dispatcher.");
        } else if(analytic instanceof SegmentTrackAnalytic) {
            track((SegmentTrackAnalytic) analytic);
        } else if(analytic instanceof SegmentIdentifyAnalytic) {
            identify((SegmentIdentifyAnalytic) analytic);
        } else if(analytic instanceof SegmentGroupAnalytic) {
            group((SegmentGroupAnalytic) analytic);
        }
    }

    private void group(SegmentGroupAnalytic analytic) {
        // obtain the frequency for the given analytic
        final DispatchingFrequency frequency = analytic.getFrequency();

        // retrieve a client configured for the give frequency.
        final SafeAnalytics analyticsClient = getAnalyticsClient(frequency);

        // create the segment io group message.
        final GroupMessage.Builder builder = GroupMessage.builder(analytic.getGroupId())
                .userId(analytic.getUserId())
                .traits(analytic.getTraits());

        // With the default director this client flushes on the frequency's interval, so slower
        // frequencies hold messages longer before sending.
        analyticsClient.offerToQueue(builder);
    }

    private void track(SegmentTrackAnalytic analytic) {
        // obtain the frequency for the given analytic
        final DispatchingFrequency frequency = analytic.getFrequency();

        // retrieve a client configured for the give frequency.
        final SafeAnalytics analyticsClient = getAnalyticsClient(frequency);

        // create the segment io track message.
        final TrackMessage.Builder builder = TrackMessage.builder(analytic.getEventName())
                .userId(analytic.getUserId())
                .properties(analytic.getProperties());

        analyticsClient.offerToQueue(builder);
    }

    /**
     * Identify messages carry no event name, only the user id and traits.
     */
    private void identify(SegmentIdentifyAnalytic analytic) {
        // obtain the frequency for the given analytic
        final DispatchingFrequency frequency = analytic.getFrequency();

        // retrieve a client configured for the give frequency.
        final SafeAnalytics analyticsClient = getAnalyticsClient(frequency);

        // create the segment io identify message
        final IdentifyMessage.Builder builder = IdentifyMessage.builder()
                .userId(analytic.getUserId())
                .traits(analytic.getTraits());

        analyticsClient.offerToQueue(builder);
    }

    @Override
    public boolean isValid(Analytic analytic) {
        // Accepts exactly what dispatch handles without throwing.
        return analytic instanceof SegmentAnalytic;
    }

    /**
     * computeIfAbsent on the ConcurrentHashMap builds at most one client per frequency even under
     * concurrent dispatch; later calls reuse it.
     */
    private SafeAnalytics getAnalyticsClient(DispatchingFrequency frequency) {
        return this.clients.computeIfAbsent(frequency,
                new Function<DispatchingFrequency, SafeAnalytics>()
                {
                    @Override
                    public SafeAnalytics apply(DispatchingFrequency f)
                    {
                        return safeAnalyticsDirector.build(f);
                    }
                });
    }

    @Override
    public void shutdown() {
        // Only clients already created are shut down; the map is not cleared.
        for (Analytics client : clients.values()) {
            client.shutdown();
        }
    }
}
