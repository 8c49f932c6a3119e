// Stand-in for the host's CustomerOrganization: a group of customers that share requests.
package com.atlassian.servicedesk.api.organization;

public class CustomerOrganization {
    private final Integer id;
    private final String name;

    public CustomerOrganization(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
