// Stand-in for the host's IssueLinkTypeManager: declared as a component import only.
package com.atlassian.jira.issue.link;

public interface IssueLinkTypeManager {
}
