// Stand-in for the host's ApplicationRoleManager.
package com.atlassian.jira.application;

public interface ApplicationRoleManager {
}
