/*
 * Drives DEMO's permission scheme from scripts, granting and revoking project permissions for
 * roles and users, and checks how those grants change what alice may do.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PermissionSchemesImplementationTest {
    /**
     * The static imports let scripts name permissions and holder types such as ADMINISTER_PROJECTS
     * and USER directly.
     */
    private static final String PRELUDE = "import static com.atlassian.jira.permission.ProjectPermissions.*\n"
            + "import static com.atlassian.jira.permission.PermissionHolderType.*\n"
            + "def demo = projectManager.getProjectObjByKey('DEMO'), scheme = demo.permissionScheme\n"
            + "def alice = userManager.getUserByName('alice')\n";

    @Test
    void grantsAndRevokesThroughTheProjectsScheme() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def answers = [alice.canAdminister(demo)]\n"
                + "scheme.addPermission(ADMINISTER_PROJECTS, PROJECT_ROLE, 'Developers')\n"
                + "scheme.addPermission(ADMINISTER_PROJECTS, USER, 'bob')\n"
                + "answers << alice.canAdminister(demo) << scheme.hasPermission(ADMINISTER_PROJECTS, USER, 'bob')\n"
                + "answers << scheme.getPermissions(ADMINISTER_PROJECTS).size() << scheme.getPermissions(ADMINISTER_PROJECTS, USER)*.parameter\n"
                + "scheme.removePermission(ADMINISTER_PROJECTS, PROJECT_ROLE, 'Developers')\n"
                + "answers << alice.canAdminister(demo) << scheme.getPermissions(ADMINISTER_PROJECTS).size()\n"
                + "scheme.clearPermissions(BROWSE_PROJECTS)\n"
                + "answers << alice.canView(demo)");
        // Trace: alice cannot administer until Developers gets the grant; with bob that makes 3
        // grants, so one existed before; removing Developers drops alice and leaves 2; clearing
        // BROWSE_PROJECTS leaves her unable to view.
        assertEquals(Arrays.asList(false, true, true, 3, Arrays.asList("bob"), false, 2, false), answers);
    }

    @Test
    void refusesUnknownNamesAndNonAdministrators() {
        ScriptRunning jira = new ScriptRunning();
        assertEquals("No project role named Testers", assertThrows(IllegalArgumentException.class,
                () -> jira.run(PRELUDE + "scheme.addPermission(BROWSE_PROJECTS, PROJECT_ROLE, 'Testers')")).getMessage());
        // Naming a group that does not exist is refused as well.
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "scheme.hasPermission(BROWSE_PROJECTS, GROUP, 'testers')"));
        jira.run("jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob')");
        // bob may not change the scheme, and the refused clear leaves alice's view access intact.
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "scheme.clearPermissions(BROWSE_PROJECTS)"));
        assertEquals(true, jira.run(PRELUDE + "alice.canView(demo)"));
    }
}
