// Stand-in for the host's NotificationSchemeManager.
package com.atlassian.jira.notification;

public interface NotificationSchemeManager {
}
