// Stand-in for the host's CommentService.
package com.atlassian.bitbucket.comment;

public interface CommentService {
}
