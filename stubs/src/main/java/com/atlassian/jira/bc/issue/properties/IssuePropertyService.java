// Stand-in for the host's IssuePropertyService: declared as a component import only.
package com.atlassian.jira.bc.issue.properties;

public interface IssuePropertyService {
}
