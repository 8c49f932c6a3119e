// Stand-in for the host's UserPropertyManager: declared as a component import only.
package com.atlassian.jira.user;

public interface UserPropertyManager {
}
