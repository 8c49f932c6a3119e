// Stand-in for the host's CommentManager: declared as a component import only.
package com.atlassian.jira.issue.comments;

public interface CommentManager {
}
