// Stand-in for the host's JobConfig.
package com.atlassian.scheduler.config;

public class JobConfig {
    private final JobRunnerKey jobRunnerKey;
    private RunMode runMode;
    private Schedule schedule;

    private JobConfig(JobRunnerKey jobRunnerKey) {
        this.jobRunnerKey = jobRunnerKey;
    }

    public static JobConfig forJobRunnerKey(JobRunnerKey jobRunnerKey) {
        return new JobConfig(jobRunnerKey);
    }

    public JobConfig withRunMode(RunMode runMode) {
        // Changes this config in place; the library's JobConfig is immutable and returns a new
        // one.
        this.runMode = runMode;
        return this;
    }

    public JobConfig withSchedule(Schedule schedule) {
        this.schedule = schedule;
        return this;
    }

    public JobRunnerKey getJobRunnerKey() {
        return jobRunnerKey;
    }

    public RunMode getRunMode() {
        return runMode;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
