// Stand-in for the host's JiraAuthenticationContext.
package com.atlassian.jira.security;

public interface JiraAuthenticationContext {
}
