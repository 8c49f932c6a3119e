// Stand-in for the host's CommentService.
package com.atlassian.jira.bc.issue.comment;

public interface CommentService {
}
