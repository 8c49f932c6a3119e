// Stand-in for the host's ApplicationUser.
package com.atlassian.bitbucket.user;

public interface ApplicationUser {
}
