// Stand-in for the host's CommentService: declared as a component import only.
package com.atlassian.bitbucket.comment;

public interface CommentService {
}
