/*
 * Reads and updates a service desk request on DEMO-2 and takes its single approval through approve
 * and reject as different users. REQUEST loads the request and defines as, a closure that logs in
 * the user with the given name.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class JiraServiceDeskExtensionsImplTest {
    static final String REQUEST = "def request = issueManager.getIssueObject('DEMO-2')\n"
            + "def as = { jiraAuthenticationContext.loggedInUser = userManager.getUserByName(it) }\n";

    @Test
    void readsAndSetsARequestAsAScriptDoes() {
        Object answers = new ScriptRunning().run(REQUEST
                + "def read = { [it.requestType.name, it.organizations*.name, it.requestParticipants*.name] }\n"
                + "def before = read(request) + [request.channel, request.canAnswerApproval(), request.approvals*.toString(),"
                + " issueManager.getIssueObject('DEMO-1').comments.collect { it.isPublic() }]\n"
                + "before + read(request.update { setRequestType { set 'Request new hardware' }; setOrganizations('Acme', 'Globex');"
                + " setRequestParticipants { add 'alice' } })");
        // The update replaces the request type and the organizations but adds alice to the
        // existing participant bob.
        assertEquals(Arrays.asList("Get IT help", Collections.singletonList("Acme"), Collections.singletonList("bob"), "email", true,
                Collections.singletonList("Manager approval PENDING"), Collections.singletonList(true),
                "Request new hardware", Arrays.asList("Acme", "Globex"), Arrays.asList("bob", "alice")), answers);
    }

    @Test
    void anApproverApprovesOrRejectsOnce() {
        ScriptRunning jira = new ScriptRunning();
        // Once admin approves, the approval reads APPROVED and can no longer be answered, so
        // alice's reject below fails.
        assertEquals(Arrays.asList("Manager approval APPROVED", Arrays.asList("admin APPROVED", "alice"), false), jira.run(REQUEST
                + "request.approve(); [request.approvals[0].toString(), request.approvals[0].approvers*.toString(), request.canAnswerApproval()]"));
        assertThrows(IllegalStateException.class, () -> jira.run(REQUEST + "as('alice'); request.reject()"));

        // A fresh instance starts from a pending approval again. Bob is not one of the approvers
        // admin and alice, so his approve fails.
        ScriptRunning other = new ScriptRunning();
        assertThrows(IllegalStateException.class, () -> other.run(REQUEST + "as('bob'); request.approve()"));
        // Alice's reject marks both her own entry and the whole approval as REJECTED.
        assertEquals(Arrays.asList("Manager approval REJECTED", Arrays.asList("admin", "alice REJECTED")), other.run(REQUEST
                + "as('alice'); request.reject(); [request.approvals[0].toString(), request.approvals[0].approvers*.toString()]"));
    }
}
