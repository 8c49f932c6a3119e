// Stand-in for the host's CommentPropertyService: declared as a component import only.
package com.atlassian.jira.bc.issue.comment.property;

public interface CommentPropertyService {
}
