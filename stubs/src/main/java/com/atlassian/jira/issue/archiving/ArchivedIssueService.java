// Stand-in for the host's ArchivedIssueService: archives and restores stored issues.
package com.atlassian.jira.issue.archiving;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;

public class ArchivedIssueService {
    private final IssueManager issueManager;

    public ArchivedIssueService(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    public void archiveIssue(ApplicationUser user, Issue issue) {
        setArchived(user, issue, true);
    }

    public void restoreIssue(ApplicationUser user, Issue issue) {
        setArchived(user, issue, false);
    }

    private void setArchived(ApplicationUser user, Issue issue, boolean archived) {
        // No permission or validation check runs here; Jira archives an issue only through the
        // result of validateArchiveIssue.
        MutableIssue stored = issueManager.getIssueObject(issue.getId());
        stored.setArchived(archived);
        issueManager.updateIssue(user, stored);
    }
}
