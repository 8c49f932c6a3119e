// Stand-in for the host's JiraAuthenticationContext: who the current user is.
package com.atlassian.jira.security;

import com.atlassian.jira.user.ApplicationUser;

public class JiraAuthenticationContext {
    private ApplicationUser loggedInUser;

    public boolean isLoggedInUser() {
        return loggedInUser != null;
    }

    public ApplicationUser getLoggedInUser() {
        return loggedInUser;
    }

    public void setLoggedInUser(ApplicationUser loggedInUser) {
        this.loggedInUser = loggedInUser;
    }
}
