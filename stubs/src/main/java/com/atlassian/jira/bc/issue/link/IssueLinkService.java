// Stand-in for the host's IssueLinkService: declared as a component import only.
package com.atlassian.jira.bc.issue.link;

public interface IssueLinkService {
}
