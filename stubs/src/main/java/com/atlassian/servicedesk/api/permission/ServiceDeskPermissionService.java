// Stand-in for the host's ServiceDeskPermissionService.
package com.atlassian.servicedesk.api.permission;

public interface ServiceDeskPermissionService {
}
