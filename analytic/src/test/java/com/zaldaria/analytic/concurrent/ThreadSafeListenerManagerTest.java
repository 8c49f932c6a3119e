/*
 * Checks that ThreadSafeListenerManager keeps listeners by instance rather than by equals.
 */
package com.zaldaria.analytic.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ThreadSafeListenerManagerTest {

    @Test
    void listenersAreKeptOncePerInstanceNotPerEquality() {
        ThreadSafeListenerManager<String> manager = new ThreadSafeListenerManager<>();
        // new String gives two objects that are equal but not the same instance.
        String first = new String("listener");
        String second = new String("listener");
        manager.register(first);
        manager.register(first);
        manager.register(second);
        List<String> seen = new ArrayList<>();
        manager.forEach(seen::add);
        // first registered twice plus second gives 2, not 3, and not 1 as equality would.
        assertEquals(2, seen.size());

        manager.unregister(first);
        seen.clear();
        manager.forEach(seen::add);
        assertEquals(1, seen.size());
        // Unregistering first removes only that instance and leaves the equal but distinct second.
        assertSame(second, seen.get(0));
    }
}
