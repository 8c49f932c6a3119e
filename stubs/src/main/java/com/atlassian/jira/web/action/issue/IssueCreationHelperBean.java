// Stand-in for the host's IssueCreationHelperBean: declared as a component import only.
package com.atlassian.jira.web.action.issue;

public interface IssueCreationHelperBean {
}
