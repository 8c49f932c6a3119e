// Stand-in for the host's JqlDateSupport: declared as a component import only.
package com.atlassian.jira.jql.util;

public interface JqlDateSupport {
}
