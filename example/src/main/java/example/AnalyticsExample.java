/*
 * Runs three stages against the StandInJira host context. First it dispatches a track, an identify
 * and a group analytic to SegmentStandIn. Then it shows PluginMetadataProvider's cache surviving
 * an upgrade until a licence change event rebuilds it. Finally it shows
 * DefaultAnalyticListenerManager registering and unregistering a tracked listener as analytics are
 * enabled and disabled. Every stage takes its ApplicationProperties, LicenseHandler,
 * PluginAccessor, licence beans or EventPublisher from the host context, which is closed at the
 * end.
 */
package example;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.license.SingleProductLicenseDetailsView;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;
import com.segment.analytics.Analytics;
import com.segment.analytics.SafeAnalytics;
import com.zaldaria.analytic.dispatcher.DispatchingFrequency;
import com.zaldaria.analytic.dispatcher.SegmentAnalyticDispatcher;
import com.zaldaria.analytic.dispatcher.config.DefaultSegmentAnalyticsDirector;
import com.zaldaria.analytic.dispatcher.config.SegmentAnalyticDispatcherConfiguration;
import com.zaldaria.analytic.dispatcher.key.AnalyticKey;
import com.zaldaria.analytic.dispatcher.key.LicenseTypeKeyProvider;
import com.zaldaria.analytic.event.AnalyticServiceStateEvent;
import com.zaldaria.analytic.event.listener.DefaultAnalyticListenerManager;
import com.zaldaria.analytic.metadata.DefaultPluginMetadataFactory;
import com.zaldaria.analytic.metadata.PluginMetadata;
import com.zaldaria.analytic.metadata.PluginMetadataProvider;
import com.zaldaria.analytic.model.SegmentAnalytic;
import com.zaldaria.analytic.model.SegmentGroupAnalytic;
import com.zaldaria.analytic.model.SegmentIdentifyAnalytic;
import com.zaldaria.analytic.model.SegmentTrackAnalytic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import standin.SegmentStandIn;
import standin.StandInJira;

/**
 * Plays the host and a plug-in that uses the analytics library: sends analytics to the Segment
 * stand-in with the write key that the host's licence type (the first argument, if given) selects,
 * then shows the metadata cache and the analytic listeners at work.
 */
public class AnalyticsExample {

    public static void main(String[] args) throws Exception {
        AnnotationConfigApplicationContext host = StandInJira.start();
        ApplicationProperties properties = host.getBean(ApplicationProperties.class);
        LicenseHandler licenseHandler = host.getBean(LicenseHandler.class);
        // With an argument, that licence type is stored for the platform id. Without one, the
        // host's own licence details stay as they are.
        if (args.length > 0) {
            licenseHandler.setProductLicenseDetails(properties.getPlatformId(), new SingleProductLicenseDetailsView(args[0]));
        }
        // Reads the details back for the same platform id, so this prints the type the key
        // provider will see.
        System.out.println("Host licence type: " + licenseHandler.getProductLicenseDetails(properties.getPlatformId()).getLicenseTypeName());
        // The provider chooses one of these two keys from that licence type.
        LicenseTypeKeyProvider keyProvider = new LicenseTypeKeyProvider(licenseHandler, properties, new AnalyticKey() {
            public String getProductionKey() {
                return "production-write-key";
            }

            public String getDevelopmentKey() {
                return "development-write-key";
            }
        });

        // try-with-resources closes SegmentStandIn after the dispatcher has shut down.
        try (SegmentStandIn segment = new SegmentStandIn(0)) {
            SegmentAnalyticDispatcherConfiguration configuration = SegmentAnalyticDispatcherConfiguration.builder()
                    .withAnalyticKeyProvider(keyProvider).build();
            // The key is resolved here once for the builder. initialise resolves it again through
            // the configuration's provider, and both calls read the same licence type.
            DefaultSegmentAnalyticsDirector director = new DefaultSegmentAnalyticsDirector(
                    SafeAnalytics.builder(keyProvider.getKey()).endpoint(segment.url()), configuration);
            // Keeps every client the dispatcher builds, so all of them can be flushed below.
            List<SafeAnalytics> clients = new ArrayList<>();
            SegmentAnalyticDispatcher dispatcher = new SegmentAnalyticDispatcher(configuration, frequency -> {
                SafeAnalytics client = director.build(frequency);
                clients.add(client);
                return client;
            });
            // Must come before dispatch. It asks the provider for the key and fails if the key is
            // missing.
            dispatcher.initialise();
            // ScriptRun and UserTraits use NOW and Team uses DAILY, so the dispatcher builds two
            // clients, one per frequency.
            dispatcher.dispatch(new ScriptRun("alice"));
            dispatcher.dispatch(new UserTraits("alice"));
            dispatcher.dispatch(new Team("bob", "team-42"));
            // The daily client would hold its message for a day: flush every client now.
            clients.forEach(Analytics::flush);
            // Waits until SegmentStandIn holds three messages, with 10000 as the limit, before
            // shutting the dispatcher down.
            segment.awaitMessages(3, 10000);
            dispatcher.shutdown();
        }

        PluginAccessor pluginAccessor = host.getBean(PluginAccessor.class);
        // The metadata is built from the host's plug-in accessor, licence manager and application
        // properties. It is rebuilt whenever the host's licence event registry fires.
        PluginMetadataProvider metadata = new PluginMetadataProvider(new DefaultPluginMetadataFactory(pluginAccessor,
                host.getBean(PluginLicenseManager.class), properties), host.getBean(PluginLicenseEventRegistry.class));
        // Called by hand, as the provider's test also does, before any listener is registered or
        // metadata is read.
        metadata.afterPropertiesSet();
        // Runs after each licence change rebuild and prints the metadata as rebuilt.
        metadata.register(() -> print("UpdateListener told, metadata rebuilt", metadata.get()));
        print("Plug-in metadata", metadata.get());
        // Installs a newer version of the plug-in. The cache is not rebuilt, so the next print
        // still shows the old version.
        pluginAccessor.install(new Plugin(StandInJira.PLUGIN_KEY, "1.1.0"), true);
        print("After an upgrade, still cached", metadata.get());
        // Rebuilds the metadata and tells the listener, which prints the newer version.
        host.getBean(PluginLicenseEventRegistry.class).fire(new PluginLicenseChangeEvent(null));
        // From here the provider no longer hears licence events.
        metadata.destroy();

        EventPublisher publisher = host.getBean(EventPublisher.class);
        DefaultAnalyticListenerManager listeners = new DefaultAnalyticListenerManager(publisher);
        // The manager must itself be registered to receive AnalyticServiceStateEvent. The tracked
        // listener reaches the publisher only through the manager.
        publisher.register(listeners);
        listeners.addEventListener(new TrackedListener());
        // Enabled, then disabled: the tracked listener hears the string event on the first pass
        // only.
        for (boolean enabled : new boolean[] {true, false}) {
            publisher.publish(new AnalyticServiceStateEvent(enabled));
            System.out.println("Analytics " + (enabled ? "enabled" : "disabled") + ", host publishes an event");
            publisher.publish("issue created");
        }
        host.close();
    }

    /**
     * Prints the plug-in version, the host platform version and the support entitlement number on
     * one line.
     */
    private static void print(String title, PluginMetadata metadata) {
        System.out.println(title + ": plug-in " + metadata.getVersion() + ", host " + metadata.getPlatformVersion()
                + ", SEN " + metadata.getSupportEntitlementNumber());
    }

    /**
     * A plug-in's listener that the listener manager tracks.
     */
    public static class TrackedListener {
        @EventListener
        public void onEvent(String event) {
            System.out.println("  tracked listener got: " + event);
        }
    }

    /**
     * Base of the three analytics. It holds the user id and reports NOW, which Team overrides.
     */
    static class Usage implements SegmentAnalytic {
        private final String userId;

        Usage(String userId) {
            this.userId = userId;
        }

        public DispatchingFrequency getFrequency() {
            return DispatchingFrequency.NOW;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * A track call for the event Script run, carrying one property.
     */
    static class ScriptRun extends Usage implements SegmentTrackAnalytic {
        ScriptRun(String userId) {
            super(userId);
        }

        public String getEventName() {
            return "Script run";
        }

        public Map<String, ?> getProperties() {
            return Collections.singletonMap("language", "groovy");
        }
    }

    /**
     * An identify call carrying one trait for the user.
     */
    static class UserTraits extends Usage implements SegmentIdentifyAnalytic {
        UserTraits(String userId) {
            super(userId);
        }

        public Map<String, ?> getTraits() {
            return Collections.singletonMap("role", "administrator");
        }
    }

    /**
     * A group call at DAILY, so it goes through a different client from the NOW analytics.
     */
    static class Team extends Usage implements SegmentGroupAnalytic {
        private final String groupId;

        Team(String userId, String groupId) {
            super(userId);
            this.groupId = groupId;
        }

        @Override
        public DispatchingFrequency getFrequency() {
            return DispatchingFrequency.DAILY;
        }

        public String getGroupId() {
            return groupId;
        }

        public Map<String, ?> getTraits() {
            return Collections.singletonMap("size", 12);
        }
    }
}
