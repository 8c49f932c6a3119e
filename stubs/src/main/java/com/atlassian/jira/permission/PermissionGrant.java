// Stand-in for the host's PermissionGrant: a permission given to a holder in a scheme.
package com.atlassian.jira.permission;

import com.atlassian.jira.security.plugin.ProjectPermissionKey;

/**
 * In the host, PermissionGrant is an interface whose holder is a PermissionHolder object; this
 * stub keeps the holder's type and parameter directly.
 */
public class PermissionGrant {
    private final ProjectPermissionKey permission;
    private final PermissionHolderType holderType;
    private final String parameter;

    public PermissionGrant(ProjectPermissionKey permission, PermissionHolderType holderType, String parameter) {
        this.permission = permission;
        this.holderType = holderType;
        this.parameter = parameter;
    }

    public ProjectPermissionKey getPermission() {
        return permission;
    }

    public PermissionHolderType getHolderType() {
        return holderType;
    }

    public String getParameter() {
        return parameter;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PermissionGrant && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return permission + " -> " + holderType + (parameter == null ? "" : " " + parameter);
    }
}
