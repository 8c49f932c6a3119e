// Stand-in for the host's GroupService: deletes a group, handing what was restricted to it to a swap group.
package com.atlassian.jira.bc.group;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.security.groups.GroupManager;

public class GroupService {
    private final GroupManager groupManager;
    private final CommentManager commentManager;

    public GroupService(GroupManager groupManager, CommentManager commentManager) {
        this.groupManager = groupManager;
        this.commentManager = commentManager;
    }

    /** Deletes the group; the comments restricted to it are then restricted to the swap group, if one is given. */
    public void delete(Group group, Group swapGroup) {
        groupManager.deleteGroup(group);
        if (swapGroup != null) {
            commentManager.swapCommentGroupRestriction(group.getName(), swapGroup.getName());
        }
    }
}
