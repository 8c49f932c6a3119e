// Stand-in for the host's CommentService: declared as a component import only.
package com.atlassian.jira.bc.issue.comment;

public interface CommentService {
}
