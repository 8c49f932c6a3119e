// Stand-in for the host's EmailFormatter.
package com.atlassian.jira.util;

public interface EmailFormatter {
}
