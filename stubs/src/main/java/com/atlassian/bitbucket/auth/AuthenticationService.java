// Stand-in for the host's AuthenticationService: declared as a component import only.
package com.atlassian.bitbucket.auth;

public interface AuthenticationService {
}
