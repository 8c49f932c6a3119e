// Stand-in for the host's SecurityService: declared as a component import only.
package com.atlassian.bitbucket.user;

public interface SecurityService {
}
