// Stand-in for the host's AvatarService: declared as a component import only.
package com.atlassian.jira.avatar;

public interface AvatarService {
}
