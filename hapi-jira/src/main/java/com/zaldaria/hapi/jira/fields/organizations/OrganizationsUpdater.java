package com.zaldaria.hapi.jira.fields.organizations;

import com.zaldaria.hapi.jira.fields.MultiValueUpdater;

import java.util.function.Function;

/**
 * Updates a request's organizations: {@code setOrganizations { add 'Acme' }}.
 */
public class OrganizationsUpdater extends MultiValueUpdater {

    public OrganizationsUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }
}
