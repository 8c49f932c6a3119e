// Stand-in for the host's DateFieldFormat.
package com.atlassian.jira.util;

public interface DateFieldFormat {
}
