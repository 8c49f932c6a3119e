// Stand-in for the host's AuthenticationContext: declared as a component import only.
package com.atlassian.bitbucket.auth;

public interface AuthenticationContext {
}
