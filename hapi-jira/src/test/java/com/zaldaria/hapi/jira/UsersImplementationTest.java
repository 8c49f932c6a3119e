/*
 * Checks, through scripts against a freshly started host, what a user object answers about
 * permissions, roles, groups and properties, how its update closure changes password, display name
 * and groups, and that a non-administrator or an unknown group or role name is refused without
 * changing the user.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class UsersImplementationTest {
    private static final String PRELUDE = "import com.atlassian.jira.permission.*\n"
            + "def alice = userManager.getUserByName('alice'), demo = projectManager.getProjectObjByKey('DEMO')\n";

    @Test
    void answersAboutAUserFromTheHost() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "alice.propertySet.setString('team', 'red')\n"
                + "[alice.canView(demo), alice.canCreateIssues(demo), alice.canAdminister(demo), alice.isAdmin(),\n"
                + " alice.isSystemAdmin(), alice.hasPermission(ProjectPermissions.EDIT_ISSUES, demo),\n"
                + " alice.hasPermission(GlobalPermissionKey.ADMINISTER), alice.isMemberOfRole('Developers', demo),\n"
                + " alice.isMemberOfGroup('jira-users'), alice.isMemberOfGroup(groupManager.getGroup('developers')),\n"
                + " userManager.getUserByName('admin').isAdmin(), alice.propertySet.getString('team'),\n"
                + " alice.createdDate <= alice.updatedDate]");
        // In order: alice may view, create issues and edit issues in DEMO and belongs to the
        // Developers role and jira-users, but is not an administrator, system administrator or
        // holder of global ADMINISTER, and isMemberOfGroup with the developers group object
        // answers false; admin is an administrator.
        assertEquals(Arrays.asList(true, true, false, false, false, true, false, true, true, false, true, "red", true), answers);
    }

    @Test
    void updatesWhatTheDelegateHolds() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "alice.update {\n"
                + "    password 'new-secret'\n"
                + "    displayName 'Alice Archer'\n"
                + "    addToGroups 'developers', 'jira-administrators'\n"
                + "    removeFromGroups 'jira-users'\n"
                + "}\n"
                + "def after = [alice.displayName, crowdService.authenticate('alice', 'new-secret'), alice.isMemberOfGroup('developers'),\n"
                + " alice.isAdmin(), alice.isMemberOfGroup('jira-users')]\n"
                + "alice.deactivate(); after << alice.active; alice.activate(); after << alice.active\n"
                + "alice.delete(); after << userManager.getUserByName('alice')");
        // After the update the new password authenticates, and having joined developers and
        // jira-administrators alice is an administrator; active flips to false then true, and
        // delete removes her.
        assertEquals(Arrays.asList("Alice Archer", true, true, true, false, false, true, null), answers);
    }

    @Test
    void refusesAUserWhoIsNotAnAdministrator() {
        ScriptRunning jira = new ScriptRunning();
        jira.run("jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob')");
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "alice.deactivate()"));
        assertThrows(SecurityException.class, () -> jira.run(PRELUDE + "alice.update { displayName 'Eve' }"));
        // The refused update left the display name unchanged.
        assertEquals("Alice Adams", jira.run(PRELUDE + "alice.displayName"));
    }

    @Test
    void refusesUnknownGroupAndRoleNames() {
        ScriptRunning jira = new ScriptRunning();
        assertEquals("No group named testers", assertThrows(IllegalArgumentException.class,
                () -> jira.run(PRELUDE + "alice.update { displayName 'Eve'; addToGroups 'developers', 'testers' }")).getMessage());
        // The failed update applied nothing, not even the display name set ahead of the unknown
        // group.
        assertEquals(Arrays.asList("Alice Adams", false), jira.run(PRELUDE + "[alice.displayName, alice.isMemberOfGroup('developers')]"));
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "alice.isMemberOfRole('Testers', demo)"));
    }
}
