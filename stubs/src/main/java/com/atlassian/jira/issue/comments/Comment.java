// Stand-in for the host's Comment: a comment on an issue, visible to everyone or to one group or project role.
package com.atlassian.jira.issue.comments;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;

public class Comment {
    private final Long id;
    private final Issue issue;
    private final ApplicationUser authorApplicationUser;
    private String body;
    private String groupLevel;
    private final Long roleLevelId;

    public Comment(Long id, Issue issue, ApplicationUser authorApplicationUser, String body, String groupLevel, Long roleLevelId) {
        this.id = id;
        this.issue = issue;
        this.authorApplicationUser = authorApplicationUser;
        this.body = body;
        this.groupLevel = groupLevel;
        this.roleLevelId = roleLevelId;
    }

    public Long getId() {
        return id;
    }

    public Issue getIssue() {
        return issue;
    }

    public ApplicationUser getAuthorApplicationUser() {
        return authorApplicationUser;
    }

    public String getBody() {
        return body;
    }

    /**
     * setBody and setGroupLevel sit on Comment here; in Jira, Comment has no setters and
     * MutableComment carries them.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public String getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    public Long getRoleLevelId() {
        return roleLevelId;
    }
}
