// Stand-in for the host's UserUtil: declared as a component import only.
package com.atlassian.jira.user.util;

public interface UserUtil {
}
