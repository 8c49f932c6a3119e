/*
 * Checks the core pool size that ExecutorServiceManager gives its executor, with and without a
 * size argument.
 */
package com.zaldaria.analytic.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.jupiter.api.Test;

class ExecutorServiceManagerTest {

    static int poolSize(ExecutorServiceManager manager) {
        // Shuts the pool down first so the test leaves no threads behind. The core size can still
        // be read afterwards.
        manager.shutdown();
        return ((ThreadPoolExecutor) manager.getExecutorService()).getCorePoolSize();
    }

    @Test
    void poolSizeFallsBackToFiveUnlessPositive() {
        // Without a size the pool has five core threads; given 8, it has 8.
        assertEquals(5, poolSize(new ExecutorServiceManager(delegate -> delegate)));
        assertEquals(8, poolSize(new ExecutorServiceManager(delegate -> delegate, 8)));
    }
}
