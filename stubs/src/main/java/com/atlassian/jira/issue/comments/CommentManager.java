// Stand-in for the host's CommentManager: the comments of each issue, held in memory, and who may see them.
package com.atlassian.jira.issue.comments;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CommentManager {
    private final GroupManager groupManager;
    private final ProjectRoleManager projectRoleManager;
    private final List<Comment> comments = new ArrayList<>();
    private long nextId = 10000;

    public CommentManager(GroupManager groupManager, ProjectRoleManager projectRoleManager) {
        this.groupManager = groupManager;
        this.projectRoleManager = projectRoleManager;
    }

    /**
     * dispatchEvent is ignored: in Jira, true dispatches a comment event that triggers
     * notifications, while this stub only stores the comment.
     */
    public Comment create(Issue issue, ApplicationUser author, String body, String groupLevel, Long roleLevelId, boolean dispatchEvent) {
        Comment comment = new Comment(++nextId, issue, author, body, groupLevel, roleLevelId);
        comments.add(comment);
        return comment;
    }

    public List<Comment> getComments(Issue issue) {
        return comments.stream().filter(comment -> comment.getIssue().getId().equals(issue.getId())).collect(Collectors.toList());
    }

    public List<Comment> getCommentsForUser(Issue issue, ApplicationUser user) {
        return getComments(issue).stream().filter(comment -> canSee(comment, user)).collect(Collectors.toList());
    }

    /**
     * dispatchEvent is ignored here too; in Jira, true dispatches an event for the edited comment.
     */
    public void update(Comment comment, boolean dispatchEvent) {
        comments.replaceAll(stored -> stored.getId().equals(comment.getId()) ? comment : stored);
    }

    public void delete(Comment comment) {
        comments.removeIf(stored -> stored.getId().equals(comment.getId()));
    }

    /** Hands the comments restricted to one group over to another (when the first is deleted). */
    public void swapCommentGroupRestriction(String groupName, String swapGroup) {
        comments.stream().filter(comment -> groupName.equals(comment.getGroupLevel())).forEach(comment -> comment.setGroupLevel(swapGroup));
    }

    private boolean canSee(Comment comment, ApplicationUser user) {
        if (comment.getGroupLevel() != null) {
            return groupManager.isUserInGroup(user, groupManager.getGroup(comment.getGroupLevel()));
        }
        return comment.getRoleLevelId() == null || projectRoleManager.isUserInProjectRole(user,
                projectRoleManager.getProjectRole(comment.getRoleLevelId()), comment.getIssue().getProjectObject());
    }
}
