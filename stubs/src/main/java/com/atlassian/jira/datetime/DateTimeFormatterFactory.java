// Stand-in for the host's DateTimeFormatterFactory.
package com.atlassian.jira.datetime;

public interface DateTimeFormatterFactory {
}
