// Stand-in for the host's UserManager: declared as a component import only.
package com.atlassian.jira.user.util;

public interface UserManager {
}
