/*
 * Checks that entity properties on a project and on users store the JSON a closure builds, with
 * each owner keeping its own value. It also checks that editing another owner's properties needs
 * the right to edit or the OverrideSecurity twin.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class EntityPropertiesTest {
    private static final String PRELUDE = "def demo = projectManager.getProjectObjByKey('DEMO')\n"
            + "def alice = userManager.getUserByName('alice'), bob = userManager.getUserByName('bob')\n";

    @Test
    void storesTheJsonTheClosureBuilds() {
        Object json = new ScriptRunning().run(PRELUDE
                + "demo.entityProperties.setProperty('release') { version '1.2'; dates { start '2024-01-01' } }\n"
                + "alice.entityProperties.setProperty('release') { version '0.9' }\n"
                + "[demo.entityProperties.getJson('release'), alice.entityProperties.getJson('release'), bob.entityProperties.getJson('release')]");
        // Nested closures become nested JSON objects, keys keep the order they were set in, and a
        // property that was never set reads as null.
        assertEquals(Arrays.asList("{\"version\":\"1.2\",\"dates\":{\"start\":\"2024-01-01\"}}", "{\"version\":\"0.9\"}", null), json);
    }

    @Test
    void refusedWithoutTheRightToEditUnlessSecurityIsOverridden() {
        ScriptRunning jira = new ScriptRunning();
        jira.run("jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob')");
        // Bob may set properties on his own user but not on alice or on the project, as the next
        // two asserts show.
        jira.run(PRELUDE + "bob.entityProperties.setProperty('mine') { own true }");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "alice.entityProperties.setProperty('theirs') { own false }"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo.entityProperties.setProperty('theirs') { own false }"));
        jira.run(PRELUDE + "alice.entityPropertiesOverrideSecurity.setProperty('theirs') { own false }\n"
                + "demo.entityPropertiesOverrideSecurity.setProperty('theirs') { own false }");
        // The refused calls stored nothing, so each value read back is the one written by its
        // permitted call.
        assertEquals(Arrays.asList("{\"own\":true}", "{\"own\":false}", "{\"own\":false}"), jira.run(PRELUDE
                + "[bob.entityProperties.getJson('mine'), alice.entityProperties.getJson('theirs'), demo.entityProperties.getJson('theirs')]"));
    }
}
