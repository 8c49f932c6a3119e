// Stand-in for the host's EmailFormatter: declared as a component import only.
package com.atlassian.jira.util;

public interface EmailFormatter {
}
