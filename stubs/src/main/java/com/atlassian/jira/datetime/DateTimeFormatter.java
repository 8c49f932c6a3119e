// Stand-in for the host's DateTimeFormatter.
package com.atlassian.jira.datetime;

public interface DateTimeFormatter {
}
