// Stand-in for the host's Attachment: a file stored on an issue.
package com.atlassian.jira.issue.attachment;

import com.atlassian.jira.issue.Issue;

public class Attachment {
    private final Long id;
    private final Issue issue;
    private final String filename;

    public Attachment(Long id, Issue issue, String filename) {
        this.id = id;
        this.issue = issue;
        this.filename = filename;
    }

    public Long getId() {
        return id;
    }

    public Issue getIssue() {
        return issue;
    }

    public String getFilename() {
        return filename;
    }
}
