// Stand-in for the host's JqlStringSupport.
package com.atlassian.jira.jql.util;

public interface JqlStringSupport {
}
