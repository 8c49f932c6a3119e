// Stand-in for the host's PermissionHolderType: who a permission grant is given to.
package com.atlassian.jira.permission;

public enum PermissionHolderType {
    /** Anyone, even anonymous. */
    ANYONE,
    /** Any logged-in user. */
    APPLICATION_ROLE,
    /** The members of the group named by the parameter. */
    GROUP,
    /** The user whose key is the parameter. */
    USER,
    /** The members of the project role whose id is the parameter. */
    PROJECT_ROLE,
    /** The project's lead. */
    PROJECT_LEAD
}
