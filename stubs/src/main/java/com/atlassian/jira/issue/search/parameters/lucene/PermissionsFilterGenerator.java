// Stand-in for the host's PermissionsFilterGenerator.
package com.atlassian.jira.issue.search.parameters.lucene;

public interface PermissionsFilterGenerator {
}
