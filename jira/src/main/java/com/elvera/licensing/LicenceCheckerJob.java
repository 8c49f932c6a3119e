/*
 * Scheduler job runner over the checker given at construction: each run updates its state with
 * cause DAILY_JOB and reports success once that returns; an exception from the update is not
 * caught.
 */
package com.elvera.licensing;

import com.atlassian.scheduler.JobRunner;
import com.atlassian.scheduler.JobRunnerRequest;
import com.atlassian.scheduler.JobRunnerResponse;

/**
 * The daily job that makes the licence checker determine its state again.
 */
public class LicenceCheckerJob implements JobRunner {
    private final LicenceChecker licenceChecker;

    public LicenceCheckerJob(LicenceChecker licenceChecker) {
        this.licenceChecker = licenceChecker;
    }

    @Override
    public JobRunnerResponse runJob(JobRunnerRequest request) {
        licenceChecker.updateLicenseState(SrLicenseChangedCause.DAILY_JOB);
        return JobRunnerResponse.success();
    }
}
