// Stand-in for the host's ApplicationRoleManager: declared as a component import only.
package com.atlassian.jira.application;

public interface ApplicationRoleManager {
}
