// Stand-in for the host's NotificationSchemeManager: declared as a component import only.
package com.atlassian.jira.notification;

public interface NotificationSchemeManager {
}
