// Stand-in for the host's JobRunnerResponse.
package com.atlassian.scheduler;

public class JobRunnerResponse {
    private JobRunnerResponse() {
    }

    public static JobRunnerResponse success() {
        return new JobRunnerResponse();
    }
}
