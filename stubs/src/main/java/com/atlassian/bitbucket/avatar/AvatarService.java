// Stand-in for the host's AvatarService: declared as a component import only.
package com.atlassian.bitbucket.avatar;

public interface AvatarService {
}
