// Stand-in for the host's JqlDateSupport.
package com.atlassian.jira.jql.util;

public interface JqlDateSupport {
}
