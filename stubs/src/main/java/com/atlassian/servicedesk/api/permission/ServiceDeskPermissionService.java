// Stand-in for the host's ServiceDeskPermissionService: declared as a component import only.
package com.atlassian.servicedesk.api.permission;

public interface ServiceDeskPermissionService {
}
