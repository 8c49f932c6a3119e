// Stand-in for the host's IssueCreationHelperBean.
package com.atlassian.jira.web.action.issue;

public interface IssueCreationHelperBean {
}
