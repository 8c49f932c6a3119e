// Stand-in for the host's ServiceDeskService: declared as a component import only.
package com.atlassian.servicedesk.api;

public interface ServiceDeskService {
}
