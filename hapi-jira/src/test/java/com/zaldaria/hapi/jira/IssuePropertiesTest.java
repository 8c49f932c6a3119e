/*
 * Stores a JSON property on DEMO-1, then checks that an anonymous user is refused the plain setter
 * but may write through the OverrideSecurity twin.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class IssuePropertiesTest {
    @Test
    void storesJsonAndRefusesAUserWhoMayNotEditTheIssue() {
        ScriptRunning jira = new ScriptRunning();
        String prelude = "def demo1 = issueManager.getIssueObject('DEMO-1')\n";
        assertEquals("{\"reviewed\":true}", jira.run(prelude
                + "demo1.entityProperties.setProperty('review') { reviewed true }; demo1.entityProperties.getJson('review')"));
        // A null logged-in user is anonymous and may not edit DEMO-1, and this setting holds for
        // the later runs.
        jira.run("jiraAuthenticationContext.loggedInUser = null");
        assertThrows(SecurityException.class, () -> jira.run(prelude + "demo1.entityProperties.setProperty('review') { reviewed false }"));
        assertEquals("{\"reviewed\":false}", jira.run(prelude
                + "demo1.entityPropertiesOverrideSecurity.setProperty('review') { reviewed false }; demo1.entityProperties.getJson('review')"));
    }
}
