/*
 * Checks the setters an issue delegate offers for sprints, organizations, request type, request
 * participants, epic link and epic name. The DELEGATE prelude defines held, which applies a setter
 * closure to a delegate on DEMO-2 and renders its custom field values as name=value text, so forms
 * are compared by the text they produce.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.PluginAccessor;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class IssueDelegateExtensionsImplTest {
    /**
     * The delegate is an anonymous subclass of the abstract class, built anew on each call so that
     * no setter carries over to the next form.
     */
    static final String DELEGATE = "def held = { form -> def d = new com.zaldaria.hapi.jira.issues.delegate.AbstractIssuesDelegate(issueManager.getIssueObject('DEMO-2')) {}\n"
            + " d.with(form); d.customFieldValues.collect { field, value -> field.name + '=' + value }.join(', ') }\n";

    @Test
    void namesIdsObjectsAndClosureSetTheSameField() {
        // Each row lists equivalent forms, and unique() collapses a row to one string only when
        // every form left the same value, so any differing form fails the equality below.
        Object answers = new ScriptRunning().run(DELEGATE + "[\n"
                + " [{ setSprints('Sprint 1', 'Sprint 2') }, { setSprints(1L, 2L) }, { setSprints(*rapidViewService.sprints) },"
                + "  { setSprints { add 'Sprint 2', 'Sprint 1'; remove 'Sprint 2'; add 'Sprint 2' } }],\n"
                + " [{ setOrganizations('Globex') }, { setOrganizations(2L) }, { setOrganizations(serviceDeskService.organizations[1]) },"
                + "  { setOrganizations { add 'Acme', 'Globex'; remove 'Acme' } }],\n"
                + " [{ setRequestType('Request new hardware') }, { setRequestType(2L) }, { setRequestType(requestTypeService.requestTypes[1]) },"
                + "  { setRequestType { set 'Get IT help'; set 'Request new hardware' } }],\n"
                + " [{ setRequestParticipants('bob') }, { setRequestParticipants(userManager.getUserByName('bob')) },"
                + "  { setRequestParticipants { remove 'alice' } }],\n"
                + " [{ setEpic('DEMO-3') }, { setEpic(issueManager.getIssueObject('DEMO-3')) }, { setEpic { set 'DEMO-3' } }],\n"
                + " [{ setEpicName('Payments') }, { setEpicName { set 'Payments' } }]\n"
                + "].collect { forms -> forms.collect(held).unique().join(' | ') }");
        // In the sprint row the closure adds Sprint 2 and Sprint 1, removes Sprint 2 and adds it
        // again, ending with [Sprint 1, Sprint 2]. The participants closure removes alice and
        // leaves only bob.
        assertEquals(Arrays.asList("Sprint=[Sprint 1, Sprint 2]", "Organizations=[Globex]", "Customer Request Type=Request new hardware",
                "Request participants=[bob(bob)]", "Epic Link=DEMO-3", "Epic Name=Payments"), answers);
    }

    @Test
    void unknownNamesAreRefusedByName() {
        ScriptRunning jira = new ScriptRunning();
        // Each form passes the unknown name to a different setter, and every error message must
        // end with that name.
        for (String form : new String[] {"setSprints('Sprint 9')", "setSprints { add 'Sprint 9' }", "setOrganizations('Sprint 9')",
                "setRequestType('Sprint 9')", "setRequestParticipants('Sprint 9')", "setEpic('Sprint 9')"}) {
            assertTrue(assertThrows(IllegalArgumentException.class, () -> jira.run(DELEGATE + "held { " + form + " }"))
                    .getMessage().endsWith(" Sprint 9"), form);
        }
    }

    @Test
    void aDisabledOptionalPlugInIsRefusedByName() {
        ScriptRunning jira = new ScriptRunning();
        String[][] uses = {{"com.atlassian.servicedesk", "issueManager.getIssueObject('DEMO-2').requestType"},
                {"com.atlassian.servicedesk", DELEGATE + "held { setOrganizations('Acme') }"},
                {"com.pyxis.greenhopper.jira", "issueManager.getIssueObject('DEMO-1').sprints"},
                {"com.riadalabs.jira.plugins.insight", "objectFacade.loadObjectBean('IT-1').getString('Name')"}};
        // Each feature works while its plugin is enabled and fails with a message naming the
        // plugin once the plugin is installed disabled. It is enabled again before the next use,
        // so later checks in the loop are unaffected.
        for (String[] use : uses) {
            assertNotNull(jira.run(use[1]));
            jira.host(PluginAccessor.class).install(new Plugin(use[0], "1.0.0"), false);
            assertTrue(assertThrows(IllegalStateException.class, () -> jira.run(use[1])).getMessage().contains(use[0]), use[1]);
            jira.host(PluginAccessor.class).install(new Plugin(use[0], "1.0.0"), true);
        }
    }
}
