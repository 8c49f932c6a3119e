// Stand-in for the host's CustomerContextService.
package com.atlassian.servicedesk.api.customer;

public interface CustomerContextService {
}
