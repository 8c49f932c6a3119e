// Stand-in for the host's PluginLicenseEventRegistry.
package com.atlassian.upm.api.license;

import com.atlassian.event.api.EventPublisher;

/**
 * Delivers the licence events that the host fires to the registered listeners.
 */
public class PluginLicenseEventRegistry {
    private final EventPublisher listeners = new EventPublisher();

    public void register(Object listener) {
        listeners.register(listener);
    }

    public void unregister(Object listener) {
        listeners.unregister(listener);
    }

    public void fire(Object licenseEvent) {
        listeners.publish(licenseEvent);
    }
}
