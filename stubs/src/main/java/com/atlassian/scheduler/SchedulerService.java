// Stand-in for the host's SchedulerService.
package com.atlassian.scheduler;

import com.atlassian.scheduler.config.JobConfig;
import com.atlassian.scheduler.config.JobId;
import com.atlassian.scheduler.config.JobRunnerKey;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the registered job runners and the scheduled jobs; the host runs a job with runJob.
 */
public class SchedulerService {
    private final Map<JobRunnerKey, JobRunner> runners = new ConcurrentHashMap<>();
    private final Map<JobId, JobConfig> jobs = new ConcurrentHashMap<>();

    public void registerJobRunner(JobRunnerKey key, JobRunner runner) {
        runners.put(key, runner);
    }

    public void unregisterJobRunner(JobRunnerKey key) {
        runners.remove(key);
    }

    public void scheduleJob(JobId jobId, JobConfig jobConfig) throws SchedulerServiceException {
        // Only stores the config; unlike the library's service, nothing here runs the job when its
        // schedule comes due.
        jobs.put(jobId, jobConfig);
    }

    public JobConfig getJobConfig(JobId jobId) {
        return jobs.get(jobId);
    }

    public JobRunnerResponse runJob(JobId jobId) {
        return runners.get(jobs.get(jobId).getJobRunnerKey()).runJob(new JobRunnerRequest());
    }
}
