// Stand-in for the host's UserManager.
package com.atlassian.sal.api.user;

public interface UserManager {
}
