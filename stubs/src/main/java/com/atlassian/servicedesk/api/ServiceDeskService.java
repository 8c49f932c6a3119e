// Stand-in for the host's ServiceDeskService: the service desks' customer organizations, held in memory.
package com.atlassian.servicedesk.api;

import com.atlassian.servicedesk.api.organization.CustomerOrganization;

import java.util.ArrayList;
import java.util.List;

public class ServiceDeskService {
    private final List<CustomerOrganization> organizations = new ArrayList<>();

    /**
     * Ids here are list size plus one, so 1, 2, 3 in creation order.
     */
    public synchronized CustomerOrganization createOrganization(String name) {
        CustomerOrganization organization = new CustomerOrganization(organizations.size() + 1, name);
        organizations.add(organization);
        return organization;
    }

    public synchronized List<CustomerOrganization> getOrganizations() {
        return new ArrayList<>(organizations);
    }
}
