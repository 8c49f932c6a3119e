// Stand-in for the host's PermissionHolderType: a grant's parameter names the group, user or project role; the project lead takes none.
package com.atlassian.jira.permission;

public enum PermissionHolderType { GROUP, USER, PROJECT_ROLE, PROJECT_LEAD }
