// Stand-in for the host's UserPreferencesManager: declared as a component import only.
package com.atlassian.jira.user.preferences;

public interface UserPreferencesManager {
}
