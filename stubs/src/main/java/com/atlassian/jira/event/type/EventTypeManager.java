// Stand-in for the host's EventTypeManager.
package com.atlassian.jira.event.type;

public interface EventTypeManager {
}
