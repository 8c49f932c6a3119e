// Stand-in for the host's CrowdService: users' passwords.
package com.atlassian.crowd.embedded.api;

import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrowdService {
    private final Map<String, String> credentials = new ConcurrentHashMap<>();

    public void updateUserCredential(ApplicationUser user, String password) {
        credentials.put(user.getKey(), password);
    }

    public boolean authenticate(String userName, String password) {
        // A wrong password gives false here; Crowd's authenticate throws
        // FailedAuthenticationException instead.
        return password != null && password.equals(credentials.get(userName.toLowerCase()));
    }
}
