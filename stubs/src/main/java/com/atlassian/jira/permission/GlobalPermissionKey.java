// Stand-in for the host's GlobalPermissionKey.
package com.atlassian.jira.permission;

public enum GlobalPermissionKey { ADMINISTER, SYSTEM_ADMIN }
