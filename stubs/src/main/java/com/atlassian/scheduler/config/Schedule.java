// Stand-in for the host's Schedule.
package com.atlassian.scheduler.config;

public final class Schedule {
    private final String cronExpression;

    private Schedule(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public static Schedule forCronExpression(String cronExpression) {
        return new Schedule(cronExpression);
    }

    /**
     * The library gives this through getCronScheduleInfo.
     */
    public String getCronExpression() {
        return cronExpression;
    }
}
