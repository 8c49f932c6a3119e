// Stand-in for the host's UserManager: declared as a component import only.
package com.atlassian.sal.api.user;

public interface UserManager {
}
