// Stand-in for the host's AuthenticationContext.
package com.atlassian.bitbucket.auth;

public interface AuthenticationContext {
}
