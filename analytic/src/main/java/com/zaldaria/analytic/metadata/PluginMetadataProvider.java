package com.zaldaria.analytic.metadata;

import com.zaldaria.analytic.concurrent.ThreadSafeListenerManager;
import com.atlassian.event.api.EventListener;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;

import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Caches plugin metadata, rebuilds it whenever the plugin license changes, and then tells
 * registered UpdateListeners.
 */
@Named
@Singleton
@Component
public class PluginMetadataProvider implements InitializingBean, DisposableBean {
    private static final Logger LOG = LoggerFactory.getLogger(PluginMetadataProvider.class);
    private final PluginMetadataFactory pluginMetadataFactory;
    private final PluginLicenseEventRegistry pluginLicenseEventRegistry;
    private final ThreadSafeListenerManager<UpdateListener> listeners = new ThreadSafeListenerManager<>();

    /**
     * Volatile so a snapshot rebuilt on the event thread is seen by readers on other threads.
     */
    private volatile PluginMetadata pluginMetadata;

    public interface UpdateListener {
        void onPluginMetadataUpdate();
    }

    @Autowired
    public PluginMetadataProvider(PluginMetadataFactory pluginMetadataFactory,
                                  @ComponentImport PluginLicenseEventRegistry pluginLicenseEventRegistry) {
        this.pluginMetadataFactory = pluginMetadataFactory;
        this.pluginLicenseEventRegistry = pluginLicenseEventRegistry;
    }

    /**
     * Constructor keeping the old signature; builds a DefaultPluginMetadataFactory from the given services.
     *
     * @param pluginAccessor Atlassian API plugin accessor.
     * @param pluginLicenseManager Atlassian API plugin license manager.
     * @param applicationProperties Atlassian APIs application properties.
     * @param pluginLicenseEventRegistry Atlassian API plugin license event registry.
     */
    @Deprecated
    public PluginMetadataProvider(PluginAccessor pluginAccessor,
                                  PluginLicenseManager pluginLicenseManager,
                                  ApplicationProperties applicationProperties,
                                  @ComponentImport PluginLicenseEventRegistry pluginLicenseEventRegistry) {
        this.pluginMetadataFactory = new DefaultPluginMetadataFactory(pluginAccessor, pluginLicenseManager,
            applicationProperties);
        this.pluginLicenseEventRegistry = pluginLicenseEventRegistry;
    }

    @EventListener
    public void handleEvent(PluginLicenseChangeEvent event) {
        // Rebuilt before notifying, so listeners that call get() see the new metadata; under the
        // same lock as get(), so a first get() can't overwrite it with a snapshot of the old license.
        synchronized (this) {
            pluginMetadata = pluginMetadataFactory.create();
        }

        // Notify the listeners that the metadata has been updated.
        listeners.forEach(listener -> {
            // A listener that throws is logged and does not stop the others from being notified.
            try {
                listener.onPluginMetadataUpdate();
            } catch(Exception e) {
                LOG.error("There was an exception thrown trying to execute PluginMetadataProvider.UpdateListener.",
                    e);
            }
        });
    }

    @Override
    public void destroy() {
        // Cleared first, so an event arriving before unregistering still rebuilds the metadata but
        // notifies nobody.
        listeners.clear();
        pluginLicenseEventRegistry.unregister(this);
    }

    @Override
    public void afterPropertiesSet() {
        // License change events reach handleEvent only after this registration; until one arrives,
        // get() builds the metadata itself.
        pluginLicenseEventRegistry.register(this);
    }

    public void register(UpdateListener listener) {
        listeners.register(listener);
    }

    public void unregister(UpdateListener listener) {
        listeners.unregister(listener);
    }

    /**
     * Builds on the first call if no license event has filled the cache yet; afterwards returns
     * the cached snapshot until the next license change.
     */
    public synchronized PluginMetadata get() {
        if (pluginMetadata != null) {
            return pluginMetadata;
        }
        pluginMetadata = pluginMetadataFactory.create();
        return pluginMetadata;
    }
}
