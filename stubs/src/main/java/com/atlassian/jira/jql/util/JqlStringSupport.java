// Stand-in for the host's JqlStringSupport: declared as a component import only.
package com.atlassian.jira.jql.util;

public interface JqlStringSupport {
}
