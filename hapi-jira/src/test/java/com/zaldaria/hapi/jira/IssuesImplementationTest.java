/*
 * Covers issue operations run as scripts: updates and transitions that set custom field values
 * from a closure, sub-task creation, archiving and deletion, and name lookups that must fail. It
 * also reads and changes watchers and comments with and without the OverrideSecurity twins.
 * PRELUDE loads DEMO-1 and the Story Points field and defines bob as a closure that logs bob in.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class IssuesImplementationTest {
    static final String PRELUDE = "def demo1 = issueManager.getIssueObject('DEMO-1')\n"
            + "def points = customFieldManager.getCustomFieldObjectsByName('Story Points')[0]\n"
            + "def bob = { jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob') }\n";

    @Test
    void updatesAndTransitionsWithTheCustomFieldValuesOfTheClosure() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def updated = demo1.update { setCustomFieldValue(points, 8d) }\n"
                + "demo1.set { setCustomFieldValue(points, 13d) }\n"
                + "def after = [updated.getCustomFieldValue('Story Points'), demo1.getCustomFieldValue(points.idAsLong),\n"
                + " issueManager.getIssueObject('DEMO-1').getCustomFieldValue(points)]\n"
                + "demo1.transition('Start Progress') { setCustomFieldValue(points, 2d) }\n"
                + "def done = demo1.transition(21)\n"
                + "after + [done.status.name, done.getCustomFieldValue(points), demo1.getUrl(), demo1.getUrl(com.atlassian.sal.api.UrlMode.RELATIVE)]");
        // update returns a new issue holding 8, while set changes demo1 itself to 13. A freshly
        // loaded DEMO-1 still reads 8, so the value set in place was not stored. Transition 21
        // reaches Done and keeps the 2 set during Start Progress.
        assertEquals(Arrays.asList(8d, 13d, 8d, "Done", 2d, "http://127.0.0.1:2990/jira/browse/DEMO-1", "/jira/browse/DEMO-1"), answers);
    }

    @Test
    void createsSubTasksArchivesAndDeletes() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def sub = demo1.createSubTask('Sub-task') { setCustomFieldValue(points, 1d) }\n"
                + "demo1.archive()\n"
                + "def after = [sub.parentObject.key, sub.issueType.name, sub.getCustomFieldValue(points),\n"
                + " issueManager.getIssueObject('DEMO-1').archived]\n"
                + "demo1.restore {}\n"
                + "sub.delete()\n"
                + "after + [issueManager.getIssueObject('DEMO-1').archived, issueManager.getIssueObject(sub.id)]");
        // The archived flag reads true after archive and false after restore, and the deleted
        // sub-task can no longer be loaded by its id.
        assertEquals(Arrays.asList("DEMO-1", "Sub-task", 1d, true, false, null), answers);
    }

    @Test
    void refusesUnknownActionIssueTypeCustomFieldAndUserNames() {
        ScriptRunning jira = new ScriptRunning();
        // Done is the status reached by transition 21 above, but it is not an action name, so the
        // lookup refuses it and names the issue.
        assertEquals("No workflow action named Done for DEMO-1", assertThrows(IllegalArgumentException.class,
                () -> jira.run(PRELUDE + "demo1.transition('Done')")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "demo1.createSubTask('Epic') {}"));
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "demo1.getCustomFieldValue('Colour')"));
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "demo1.getCustomFieldValue(1L)"));
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "demo1.addWatcher('eve')"));
    }

    @Test
    void watchersChangedByTheTwinWhereThePlainFormIsRefused() {
        ScriptRunning jira = new ScriptRunning();
        assertEquals(Arrays.asList("alice", "bob"), jira.run(PRELUDE
                + "demo1.addWatcher('alice'); demo1.addWatcher(userManager.getUserByName('bob')); demo1.watchers*.name"));
        // From here on, bob is logged in for each later run on this instance.
        jira.run(PRELUDE + "bob()");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo1.removeWatcher('alice')"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo1.addWatcher('admin')"));
        assertEquals(Arrays.asList("bob", "admin"), jira.run(PRELUDE
                + "demo1.removeWatcherOverrideSecurity('alice'); demo1.addWatcherOverrideSecurity('admin'); demo1.watchers*.name"));
        // An anonymous user may not even list the watchers, yet the twin still counts bob and
        // admin.
        jira.run("jiraAuthenticationContext.loggedInUser = null");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo1.watchers"));
        assertEquals(2, jira.run(PRELUDE + "demo1.watchersOverrideSecurity.size()"));
    }

    @Test
    void listsOnlyTheCommentsTheUserMaySee() {
        ScriptRunning jira = new ScriptRunning();
        // The default user sees only one of DEMO-1's two comments, while alice sees both, so
        // visibility depends on who is logged in.
        assertEquals(Arrays.asList("Looks good"), jira.run(PRELUDE + "demo1.comments*.body"));
        assertEquals(2, jira.run(PRELUDE + "demo1.commentsOverrideSecurity.size()"));
        assertEquals(2, jira.run(PRELUDE + "jiraAuthenticationContext.loggedInUser = userManager.getUserByName('alice'); demo1.comments.size()"));
    }
}
