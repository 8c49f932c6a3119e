package com.segment.analytics;

import java.util.concurrent.ThreadFactory;

/**
 * Public door to the package-private Platform of the Segment library.
 */
public final class PlatformFacade {
    private PlatformFacade() {
    }

    public static ThreadFactory defaultThreadFactory() {
        return Platform.get().defaultThreadFactory();
    }
}
