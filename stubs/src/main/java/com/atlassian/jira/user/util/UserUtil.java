// Stand-in for the host's UserUtil.
package com.atlassian.jira.user.util;

public interface UserUtil {
}
