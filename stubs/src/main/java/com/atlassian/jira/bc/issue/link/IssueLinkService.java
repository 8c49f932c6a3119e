// Stand-in for the host's IssueLinkService.
package com.atlassian.jira.bc.issue.link;

public interface IssueLinkService {
}
