/*
 * getBean refuses disabled plug-ins, finds or creates a refreshed child of pluginContext for the
 * plug-in key, and registers the requested type there on the first miss. setApplicationContext
 * must run before the first getBean, because each child takes pluginContext as its parent when it
 * is created.
 */
package com.elvera.spring;

import com.atlassian.plugin.PluginAccessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Holds the beans that need an optional host plug-in, in a child of the plug-in's context per
 * plug-in key, built on first use while that plug-in is enabled.
 */
@Named
public class DynamicApplicationContextManager implements ApplicationContextAware {
    private final PluginAccessor pluginAccessor;
    /**
     * ConcurrentHashMap.computeIfAbsent creates each plug-in's child at most once, even when the
     * first calls for a key race.
     */
    private final Map<String, GenericApplicationContext> contexts = new ConcurrentHashMap<>();
    private ApplicationContext pluginContext;

    @Inject
    public DynamicApplicationContextManager(PluginAccessor pluginAccessor) {
        this.pluginAccessor = pluginAccessor;
    }

    @Override
    public void setApplicationContext(ApplicationContext context) {
        this.pluginContext = context;
    }

    public <T> T getBean(String pluginKey, Class<T> type) {
        // Checked on every call, so a bean already built for a plug-in is refused once that
        // plug-in is disabled.
        if (!pluginAccessor.isPluginEnabled(pluginKey)) {
            throw new IllegalStateException("The plug-in " + pluginKey + " is not enabled");
        }
        GenericApplicationContext context = contexts.computeIfAbsent(pluginKey, key -> {
            GenericApplicationContext child = new GenericApplicationContext(pluginContext);
            // The child is refreshed before it is stored, so every caller gets an active context.
            child.refresh();
            return child;
        });
        // Locks the child, so two threads missing the same type do not both register it.
        synchronized (context) {
            try {
                return context.getBean(type);
            } catch (NoSuchBeanDefinitionException e) {
                // On the first miss the type is registered as a bean definition and then fetched.
                // Later calls find it and get the same singleton.
                context.registerBean(type);
                return context.getBean(type);
            }
        }
    }
}
