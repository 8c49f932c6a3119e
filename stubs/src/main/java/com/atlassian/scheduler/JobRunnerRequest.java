// Stand-in for the host's JobRunnerRequest.
package com.atlassian.scheduler;

public class JobRunnerRequest {
}
