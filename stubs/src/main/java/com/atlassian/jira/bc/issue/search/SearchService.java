// Stand-in for the host's SearchService: counts the stored issues a query matches, among those the user may browse.
package com.atlassian.jira.bc.issue.search;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.query.Query;

import java.util.function.Predicate;

public class SearchService {
    private final IssueManager issueManager;
    private final PermissionManager permissionManager;

    public SearchService(IssueManager issueManager, PermissionManager permissionManager) {
        this.issueManager = issueManager;
        this.permissionManager = permissionManager;
    }

    public long searchCount(ApplicationUser user, Query query) {
        return count(query, issue -> permissionManager.hasPermission(ProjectPermissions.BROWSE_PROJECTS, issue, user));
    }

    public long searchCountOverrideSecurity(ApplicationUser user, Query query) {
        return count(query, issue -> true);
    }

    private long count(Query query, Predicate<Issue> visible) {
        // Each clause must equal its field's value, ignoring case, and all clauses must hold;
        // Jira's JQL also has other operators, OR and functions, which this stub does not apply.
        return issueManager.getIssueObjects().stream().filter(visible)
                .filter(issue -> query.getClauses().stream().allMatch(clause -> clause[1].equalsIgnoreCase(value(issue, clause[0]))))
                .count();
    }

    private static String value(Issue issue, String field) {
        switch (field) {
            case "project":
                return issue.getProjectObject().getKey();
            case "key":
                return issue.getKey();
            case "summary":
                return issue.getSummary();
            case "status":
                return issue.getStatus().getName();
            case "issuetype":
                return issue.getIssueType().getName();
            default:
                // Any field not named above is matched against the assignee's name, unlike Jira,
                // which looks each field up by its own name.
                return issue.getAssignee() == null ? null : issue.getAssignee().getName();
        }
    }
}
