// Stand-in for the host's AuthenticationService.
package com.atlassian.bitbucket.auth;

public interface AuthenticationService {
}
