// Stand-in for the host's CustomerContextService: declared as a component import only.
package com.atlassian.servicedesk.api.customer;

public interface CustomerContextService {
}
