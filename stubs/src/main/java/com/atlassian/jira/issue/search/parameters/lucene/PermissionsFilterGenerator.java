// Stand-in for the host's PermissionsFilterGenerator: declared as a component import only.
package com.atlassian.jira.issue.search.parameters.lucene;

public interface PermissionsFilterGenerator {
}
