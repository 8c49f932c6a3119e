// Stand-in for the host's RequestTypeService: declared as a component import only.
package com.atlassian.servicedesk.api.requesttype;

public interface RequestTypeService {
}
