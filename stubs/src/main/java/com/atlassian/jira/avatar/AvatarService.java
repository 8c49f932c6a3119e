// Stand-in for the host's AvatarService.
package com.atlassian.jira.avatar;

public interface AvatarService {
}
