package com.zaldaria.analytic.concurrent;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;

import java.util.function.Consumer;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Thread safe implementation for managing listeners.
 */

public class ThreadSafeListenerManager<T>
{
    /**
     * Keyed by the listener's identity string, so each key holds at most one listener; value sets
     * are concurrent and the outer map is synchronized.
     */
    private final Multimap<String, T> listeners;

    public ThreadSafeListenerManager()
    {
        listeners = Multimaps.synchronizedMultimap(Multimaps.newMultimap(Maps.newHashMap(),
                () -> Sets.newConcurrentHashSet()));
    }

    /**
     * Removes all listeners.
     */
    public void clear()
    {
        listeners.clear();
    }

    /**
     * Iterates over every listener and applies the provided consumer action to it.
     * To keep the iteration thread safe, it is implemented using the synchronized block.
     *
     * @param action action to be applied to listeners.
     */
    public void forEach(final Consumer<T> action)
    {
        // this is important as the Multimap (Google Guava) is not fully thread safe and therefore needs
        // external synchronisation steps.
        synchronized (listeners)
        {
            // Actions run while the lock is held, so a slow action blocks register and unregister
            // on other threads.
            listeners.values().forEach(action);
        }
    }

    /**
     * Adds a new listener to the collection of registered listeners.
     *
     * @param listener listener to be added to the collection.
     */
    public void register(T listener)
    {
        // Removing first keeps registration idempotent: registering the same instance twice still
        // leaves one entry.
        unregister(listener);

        // generate a unique key for the listener.
        final String listenerKey = ObjectUtils.identityToString(Preconditions.checkNotNull(listener));
        // Identity, not equals, decides uniqueness, so two equal but distinct listeners are both
        // kept.
        listeners.get(listenerKey).add(listener);
    }

    /**
     * Removes the specified listener from the collection of registered listeners.
     *
     * @param listener listener to be removed.
     */
    public void unregister(T listener)
    {
        final String listenerKey = ObjectUtils.identityToString(Preconditions.checkNotNull(listener));

        // identityToString of a non-null object is never empty, so this holds for any listener
        // past the null check.
        Preconditions.checkArgument(StringUtils.isNotEmpty(listenerKey), "Key for the listener must not be empty");

        // this is important as the Multimap (Google Guava) is not fully thread safe and therefore needs
        // external synchronisation steps.
        synchronized (listeners)
        {
            // Removes every entry under the key; unregistering a listener that was never
            // registered changes nothing.
            listeners.entries().removeIf(entry -> {
                return entry.getKey().equals(listenerKey);
            });
        }
    }
}
