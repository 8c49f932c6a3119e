// Stand-in for the host's ServiceDeskCommentService: declared as a component import only.
package com.atlassian.servicedesk.api.comment;

public interface ServiceDeskCommentService {
}
