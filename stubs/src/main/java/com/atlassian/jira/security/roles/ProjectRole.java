// Stand-in for the host's ProjectRole.
package com.atlassian.jira.security.roles;

/**
 * This stub has no description, unlike Jira's ProjectRole.
 */
public class ProjectRole {
    private final Long id;
    private final String name;

    public ProjectRole(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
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
