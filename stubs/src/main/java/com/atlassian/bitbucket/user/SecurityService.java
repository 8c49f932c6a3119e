// Stand-in for the host's SecurityService.
package com.atlassian.bitbucket.user;

public interface SecurityService {
}
