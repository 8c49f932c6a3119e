// Stand-in for the host's FieldVisibilityManager: declared as a component import only.
package com.atlassian.jira.web;

public interface FieldVisibilityManager {
}
