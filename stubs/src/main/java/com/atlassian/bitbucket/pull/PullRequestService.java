// Stand-in for the host's PullRequestService: declared as a component import only.
package com.atlassian.bitbucket.pull;

public interface PullRequestService {
}
