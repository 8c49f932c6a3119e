/*
 * Tests group membership through the developers group. Add and remove, by user or by name, report
 * whether membership changed. Deleting the group hands its restricted comments to a swap group.
 * Non-administrators and unknown names are refused.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class GroupsImplementationTest {
    private static final String PRELUDE = "def developers = groupManager.getGroup('developers'), alice = userManager.getUserByName('alice')\n";

    @Test
    void addAndRemoveAnswerWhetherTheMembershipChanged() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def answers = [developers.add(alice), developers.add('alice'), developers.add('bob'), developers.contains('alice'),\n"
                + " developers.members*.name, developers.remove(alice), developers.remove('alice'), developers.contains(alice)]");
        // Adding alice twice gives true then false, and removing her twice gives true then false,
        // so each call reports whether membership actually changed.
        assertEquals(Arrays.asList(true, false, true, true, Arrays.asList("alice", "bob"), true, false, false), answers);
    }

    @Test
    void deletingHandsRestrictedCommentsToTheSwapGroup() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def issue = issueManager.getIssueObject('DEMO-2')\n"
                + "commentManager.create(issue, alice, 'For developers', 'developers', null, false)\n"
                + "developers.delete('jira-users')\n"
                + "[groupManager.getGroup('developers'), commentManager.getComments(issue)*.groupLevel]");
        // The deleted group reads back as null, and the comment that was restricted to developers
        // now shows jira-users.
        assertEquals(Arrays.asList(null, Arrays.asList("jira-users")), answers);
    }

    @Test
    void refusesNonAdministratorsAndUnknownNames() {
        ScriptRunning jira = new ScriptRunning();
        assertEquals("No user named carol", assertThrows(IllegalArgumentException.class,
                () -> jira.run(PRELUDE + "developers.contains('carol')")).getMessage());
        // A swap group that does not exist is refused.
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "developers.delete('testers')"));
        jira.run("jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob')");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "developers.add(alice)"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "developers.delete()"));
        // Bob's refused add and delete changed nothing: alice is still not a member and the group
        // still exists.
        assertEquals(Arrays.asList(false, "developers"), jira.run(PRELUDE + "[developers.contains(alice), groupManager.getGroup('developers').name]"));
    }
}
