// Stand-in for the host's DateTimeFormatter: declared as a component import only.
package com.atlassian.jira.datetime;

public interface DateTimeFormatter {
}
