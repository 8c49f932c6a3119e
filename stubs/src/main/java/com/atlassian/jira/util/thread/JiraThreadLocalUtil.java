// Stand-in for the host's JiraThreadLocalUtil.
package com.atlassian.jira.util.thread;

public interface JiraThreadLocalUtil {
}
