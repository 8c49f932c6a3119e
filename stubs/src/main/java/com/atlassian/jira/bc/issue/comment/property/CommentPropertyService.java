// Stand-in for the host's CommentPropertyService.
package com.atlassian.jira.bc.issue.comment.property;

public interface CommentPropertyService {
}
