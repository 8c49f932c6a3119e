/*
 * Runs the subclass's onFullSystemStart once, only after both onStart and a PluginEnabledEvent for
 * this plug-in's key have arrived, in either order. Each signal sets its flag under the object's
 * monitor, then initialiseIfReady claims the single run by setting initialised under that monitor.
 */
package com.elvera.scriptrunner.runner;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.event.events.PluginEnabledEvent;

/**
 * Calls {@link #onFullSystemStart()} once, when the host has started ({@link #onStart()}) and this
 * plug-in is enabled, whichever comes first.
 */
public abstract class FullSystemStartedInitialiser {
    protected final EventPublisher eventPublisher;
    private final PluginInfoProvider pluginInfoProvider;

    private boolean started;
    private boolean enabled;
    private boolean initialised;

    protected FullSystemStartedInitialiser(EventPublisher eventPublisher, PluginInfoProvider pluginInfoProvider) {
        this.eventPublisher = eventPublisher;
        this.pluginInfoProvider = pluginInfoProvider;
        // Registered in the constructor, so enable events reach onPluginEnabled from construction
        // on.
        eventPublisher.register(this);
    }

    public abstract void onFullSystemStart();

    public void onStart() {
        synchronized (this) {
            started = true;
        }
        initialiseIfReady();
    }

    @EventListener
    public void onPluginEnabled(PluginEnabledEvent event) {
        if (pluginInfoProvider.getPluginKey().equals(event.getPlugin().getKey())) {
            synchronized (this) {
                enabled = true;
            }
            initialiseIfReady();
        }
    }

    private void initialiseIfReady() {
        synchronized (this) {
            if (!started || !enabled || initialised) {
                return;
            }
            initialised = true;
        }
        // Called outside the lock, so the callback runs without holding this monitor; later
        // signals find initialised set and return.
        onFullSystemStart();
    }
}
