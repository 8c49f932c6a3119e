// Stand-in for the host's AuditingManager: declared as a component import only.
package com.atlassian.jira.auditing;

public interface AuditingManager {
}
