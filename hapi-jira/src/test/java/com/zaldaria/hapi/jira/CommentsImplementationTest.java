/*
 * Exercises comments on DEMO-2: adding, updating the body and group restriction, deleting with
 * audit fields, and the OverrideSecurity twins that succeed where bob's plain calls are refused.
 * The shared prelude defines bob as a closure, so a script can switch the logged-in user partway
 * through.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CommentsImplementationTest {
    private static final String PRELUDE = "def demo2 = issueManager.getIssueObject('DEMO-2')\n"
            + "def bob = { jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob') }\n";

    @Test
    void addsUpdatesAndDeletesWithAuditFields() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def comment = demo2.addComment('First draft')\n"
                + "demo2.addComment('Second') {}\n"
                + "comment.update { body 'Final'; restrictedToGroup 'jira-administrators' }\n"
                + "def seen = demo2.comments.collect { it.body + '/' + it.groupLevel + '/' + it.authorApplicationUser.name }\n"
                + "bob(); seen << demo2.comments*.body\n"
                + "comment.deleteOverrideSecurity { auditFields { 'reason' 'obsolete'; 'ticket' 42 } }\n"
                + "[seen, demo2.commentsOverrideSecurity*.body, auditingManager.records]");
        // After the switch to bob only 'Second' is visible, because 'Final' is restricted to
        // jira-administrators. The audit record joins the comment id, the issue key, the deleting
        // user and the audit fields map.
        assertEquals(Arrays.asList(Arrays.asList("Final/jira-administrators/admin", "Second/null/admin", Arrays.asList("Second")),
                Arrays.asList("Second"), Arrays.asList("Comment 10003 on DEMO-2 deleted by bob {reason=obsolete, ticket=42}")), answers);
    }

    @Test
    void twinsAllowedWhereThePlainFormIsRefused() {
        ScriptRunning jira = new ScriptRunning();
        // This run leaves bob logged in, so each later run on the same instance acts as bob.
        jira.run(PRELUDE + "demo2.addComment('Hello'); bob()");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo2.comments[0].delete { auditFields { 'x' 1 } }"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo2.comments[0].update { body 'Bye' }"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo2.comments[0].entityProperties.setProperty('mood') { level 1 }"));
        // Only the override twin may set bob's property, and the value it stored is still readable
        // after the comment is deleted through the override.
        assertEquals("{\"level\":2}", jira.run(PRELUDE
                + "def comment = demo2.comments[0]\n"
                + "comment.entityPropertiesOverrideSecurity.setProperty('mood') { level 2 }\n"
                + "comment.deleteOverrideSecurity()\n"
                + "comment.entityProperties.getJson('mood')"));
        assertEquals(0, jira.run(PRELUDE + "demo2.comments.size()"));
    }

    @Test
    void refusesAnUnknownGroup() {
        // Only an existing group may restrict a comment, and 'testers' is not one.
        assertThrows(IllegalArgumentException.class, () -> new ScriptRunning().run(PRELUDE
                + "demo2.addComment('Hello').update { restrictedToGroup 'testers' }"));
    }
}
