// Stand-in for the host's JiraThreadLocalUtil: declared as a component import only.
package com.atlassian.jira.util.thread;

public interface JiraThreadLocalUtil {
}
