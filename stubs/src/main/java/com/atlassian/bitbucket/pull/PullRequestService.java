// Stand-in for the host's PullRequestService.
package com.atlassian.bitbucket.pull;

public interface PullRequestService {
}
