// Stand-in for the host's UserPreferencesManager.
package com.atlassian.jira.user.preferences;

public interface UserPreferencesManager {
}
