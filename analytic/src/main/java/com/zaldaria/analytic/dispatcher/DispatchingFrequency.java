package com.zaldaria.analytic.dispatcher;

import java.util.concurrent.TimeUnit;

/**
 * How often the analytics of one frequency are flushed to Segment; Segment flushes at most once a
 * second, so NOW means every second.
 */
public enum DispatchingFrequency {
    NOW(1, TimeUnit.SECONDS),
    MINUTE(1, TimeUnit.MINUTES),
    HOURLY(1, TimeUnit.HOURS),
    DAILY(1, TimeUnit.DAYS),
    WEEKLY(7, TimeUnit.DAYS),
    MONTHLY(30, TimeUnit.DAYS);

    private final long interval;
    private final TimeUnit unit;

    DispatchingFrequency(long interval, TimeUnit unit) {
        this.interval = interval;
        this.unit = unit;
    }

    public long getInterval() {
        return interval;
    }

    public TimeUnit getUnit() {
        return unit;
    }
}
