// Stand-in for the host's FieldVisibilityManager.
package com.atlassian.jira.web;

public interface FieldVisibilityManager {
}
