/*
 * Updates, archives, restores and deletes the DEMO project from scripts, and checks that a user
 * who may not administer it changes nothing.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ProjectsImplementationTest {
    private static final String PRELUDE = "def demo = projectManager.getProjectObjByKey('DEMO')\n";

    @Test
    void updatesArchivesRestoresAndDeletes() {
        // The update closure sets key, name, type, lead, description, URL, assignee type and
        // avatar; the returned project already carries them, and refresh reloads the same name.
        Object answers = new ScriptRunning().run(PRELUDE
                + "import com.atlassian.jira.project.type.ProjectTypeKey\n"
                + "def getUserByName(String name) { userManager.getUserByName(name) }\n"
                + "def updated = demo.update {\n"
                + "    uniqueKey = 'KEY2'\n"
                + "    name = 'Sample project'\n"
                + "    projectTypeKey = ProjectTypeKey.BUSINESS\n"
                + "    lead = getUserByName('alice')\n"
                + "    description = 'Sample project description'\n"
                + "    url = 'http://sample.example'\n"
                + "    assigneeType = 3\n"
                + "    avatarId 10000\n"
                + "}\n"
                + "def answers = [[updated.key, updated.name, updated.projectTypeKey.name(), updated.projectLead.name, updated.description,\n"
                + "  updated.url, updated.assigneeType, updated.avatarId], updated.refresh().name]\n"
                + "updated.archive(); answers << updated.refresh().archived\n"
                + "updated.restore(); answers << updated.refresh().archived\n"
                + "updated.delete(); answers << projectManager.getProjectObjByKey('KEY2')");
        // Assignee type and avatar id come back as Long, and after delete the new key KEY2 finds
        // no project.
        assertEquals(Arrays.asList(Arrays.asList("KEY2", "Sample project", "BUSINESS", "alice", "Sample project description",
                "http://sample.example", 3L, 10000L), "Sample project", true, false, null), answers);
    }

    @Test
    void refusesAUserWhoMayNotAdministerIt() {
        ScriptRunning jira = new ScriptRunning();
        // One ScriptRunning is reused, so bob stays logged in for the later scripts.
        jira.run("jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob')");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo.update { name = 'Mine' }"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "demo.archive()"));
        // Both refusals left the stored name and archived flag unchanged.
        assertEquals(Arrays.asList("Demo project", false), jira.run(PRELUDE + "[demo.refresh().name, demo.refresh().archived]"));
    }
}
