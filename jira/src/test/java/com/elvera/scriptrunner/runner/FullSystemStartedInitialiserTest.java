/*
 * Checks, for both orders of enable and start, that onFullSystemStart runs once and only after
 * both signals for the plug-in with key plugin have arrived.
 */
package com.elvera.scriptrunner.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.event.events.PluginEnabledEvent;
import com.atlassian.upm.api.license.PluginLicenseManager;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class FullSystemStartedInitialiserTest {
    private int fullSystemStarts;

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void callsOnFullSystemStartOnceWhenStartedAndEnabled(boolean enabledFirst) {
        EventPublisher eventPublisher = new EventPublisher();
        // The provider reports the key plugin, and the anonymous subclass counts its calls in
        // fullSystemStarts.
        FullSystemStartedInitialiser initialiser = new FullSystemStartedInitialiser(eventPublisher,
                new PluginInfoProvider(new PluginLicenseManager("plugin"))) {
            @Override
            public void onFullSystemStart() {
                fullSystemStarts++;
            }
        };
        // An enable event for another plug-in must not count.
        eventPublisher.publish(new PluginEnabledEvent(new Plugin("other", "1")));
        if (enabledFirst) {
            eventPublisher.publish(new PluginEnabledEvent(new Plugin("plugin", "1")));
        }
        initialiser.onStart();
        assertEquals(enabledFirst ? 1 : 0, fullSystemStarts);

        eventPublisher.publish(new PluginEnabledEvent(new Plugin("plugin", "1")));
        initialiser.onStart();
        // A second enable and start leave the count at 1.
        assertEquals(1, fullSystemStarts);
    }
}
