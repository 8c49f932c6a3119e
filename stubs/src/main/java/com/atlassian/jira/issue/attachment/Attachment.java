// Stand-in for the host's Attachment: a file stored on an issue.
package com.atlassian.jira.issue.attachment;

import com.atlassian.jira.issue.Issue;

public class Attachment {
    private final Long id;
    private final Issue issue;
    private final String filename;
    private final long filesize;

    public Attachment(Long id, Issue issue, String filename, long filesize) {
        this.id = id;
        this.issue = issue;
        this.filename = filename;
        this.filesize = filesize;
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

    public long getFilesize() {
        return filesize;
    }
}
