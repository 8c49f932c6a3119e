// Stand-in for the host's DateFieldFormat: declared as a component import only.
package com.atlassian.jira.util;

public interface DateFieldFormat {
}
