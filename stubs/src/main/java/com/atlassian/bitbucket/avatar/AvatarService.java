// Stand-in for the host's AvatarService.
package com.atlassian.bitbucket.avatar;

public interface AvatarService {
}
