// Stand-in for the host's EventTypeManager: declared as a component import only.
package com.atlassian.jira.event.type;

public interface EventTypeManager {
}
