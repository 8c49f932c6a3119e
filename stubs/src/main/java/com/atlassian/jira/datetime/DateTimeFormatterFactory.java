// Stand-in for the host's DateTimeFormatterFactory: declared as a component import only.
package com.atlassian.jira.datetime;

public interface DateTimeFormatterFactory {
}
