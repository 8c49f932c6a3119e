package com.zaldaria.analytic.concurrent;

import com.atlassian.sal.api.executor.ThreadLocalDelegateExecutorFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manages a single executor service instance related to the analytic operations.
 */
public class ExecutorServiceManager
{
    /**
     * Used whenever the requested pool size is zero or negative.
     */
    private static final int DEFAULT_POOL_SIZE = 5;

    private final ExecutorService executorService;

    /**
     * Constructs the manager based on default configuration.
     *
     * @param threadLocalDelegateExecutorFactory used to make sure that every thread spawn from the service retains
     *                                           a reference to the user invoking the action so that any calls to 3rd party
     *                                           backend system performing authentication and authorisation where
     *                                           the user identity is referenced through the request thread local
     *                                           is going to be successful.
     */
    public ExecutorServiceManager(final ThreadLocalDelegateExecutorFactory threadLocalDelegateExecutorFactory)
    {
        // Zero is not a real size here; the other constructor turns it into DEFAULT_POOL_SIZE.
        this(threadLocalDelegateExecutorFactory, 0);
    }

    /**
     * Constructs the manager based on a custom pool size.
     *
     * @param threadLocalDelegateExecutorFactory used to make sure that every thread spawn from the service retains
     *                                           a reference to the user invoking the action so that any calls to 3rd party
     *                                           backend system performing authentication and authorisation where
     *                                           the user identity is referenced through the request thread local
     *                                           is going to be successful.
     * @param newPoolSize                        new pool size that should replace the default value
     */
    public ExecutorServiceManager(final ThreadLocalDelegateExecutorFactory threadLocalDelegateExecutorFactory, final int newPoolSize)
    {
        // Any non-positive size falls back to the default, so newFixedThreadPool never gets an
        // invalid count; e.g. -3 gives 5 threads, 8 gives 8.
        final int poolSize = newPoolSize > 0 ? newPoolSize : DEFAULT_POOL_SIZE;
        // The raw fixed pool is never exposed; every submission goes through the wrapper that
        // carries the caller's thread-local context.
        executorService = threadLocalDelegateExecutorFactory.createExecutorService(Executors.newFixedThreadPool(poolSize));
    }

    /**
     * Returns the executor service.
     *
     * @return the executor service.
     */
    public ExecutorService getExecutorService()
    {
        return executorService;
    }

    /**
     * Instruct the executor to finish any outstanding tasks and stop accepting submission of new tasks.
     */
    public void shutdown()
    {
        // Does not wait for running tasks or interrupt them; later submissions are rejected.
        executorService.shutdown();
    }
}
