/*
 * Checks, through Groovy scripts run against a freshly started host, what an issue's matches and
 * matchesOverrideSecurity answer for JQL given as text, a parsed query or a SearchRequest.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atlassian.jira.jql.parser.JqlParseException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class JqlImplementationTest {
    /**
     * Repeated in every script, since each run gets a new binding and script variables do not
     * carry over.
     */
    private static final String PRELUDE = "def demo1 = issueManager.getIssueObject('DEMO-1')\n";

    @Test
    void matchesTheQueryRestrictedToTheIssue() {
        Object answers = new ScriptRunning().run(PRELUDE
                + "def query = jqlQueryParser.parseQuery('project = DEMO and assignee = bob')\n"
                + "[demo1.matches('project = DEMO AND status = Open AND summary = \"First sample issue\"'),\n"
                + " demo1.matches('issuetype = Bug'), demo1.matches(query),\n"
                + " issueManager.getIssueObject('DEMO-2').matches(new com.atlassian.jira.issue.search.SearchRequest(query))]");
        // DEMO-1 matches its own project, status and summary but neither issuetype = Bug nor the
        // assignee query, which DEMO-2 satisfies.
        assertEquals(Arrays.asList(true, false, false, true), answers);
    }

    @Test
    void overridesSecurityAndRefusesJqlThatDoesNotParse() {
        ScriptRunning jira = new ScriptRunning();
        jira.run("jiraAuthenticationContext.loggedInUser = null");
        // With nobody logged in, only the override variant matches DEMO-1.
        assertEquals(Arrays.asList(false, true), jira.run(PRELUDE + "[demo1.matches('key = DEMO-1'), demo1.matchesOverrideSecurity('key = DEMO-1')]"));
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> jira.run(PRELUDE + "demo1.matches('status in (Open, Done)')"));
        // A JQL parse failure is wrapped, not thrown as JqlParseException itself.
        assertTrue(refused.getCause() instanceof JqlParseException);
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "demo1.matchesOverrideSecurity('priority = High')"));
    }
}
