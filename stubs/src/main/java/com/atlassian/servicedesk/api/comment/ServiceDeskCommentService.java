// Stand-in for the host's ServiceDeskCommentService.
package com.atlassian.servicedesk.api.comment;

public interface ServiceDeskCommentService {
}
