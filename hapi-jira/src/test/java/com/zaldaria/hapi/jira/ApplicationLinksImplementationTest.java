/*
 * Checks that a script's application link sends requests that carry the link's bearer token, with
 * the echo returning the method and path, the token, and the body as newline-separated lines.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ApplicationLinksImplementationTest {

    @Test
    void sendsAnAuthenticatedRequestThatTheClosureShaped() {
        ScriptRunning jira = new ScriptRunning();
        String prelude = "import com.atlassian.sal.api.net.Request\n"
                + "def link = applicationLinkService.applicationLinks.first()\n";
        assertEquals("POST /rest/api/echo?x=1\nBearer sample-link-token\n{\"hello\":\"world\"}", jira.run(prelude
                + "link.executeRequest(Request.MethodType.POST, 'rest/api/echo?x=1') {\n"
                + "    addHeader 'Content-Type', 'application/json'\n"
                + "    setRequestBody '{\"hello\":\"world\"}'\n"
                + "}"));
        // Without a closure the request has no body, so the echo ends after the token line, and
        // the relative path 'status' comes back with a leading slash.
        assertEquals("GET /status\nBearer sample-link-token\n", jira.run(prelude + "link.executeRequest(Request.MethodType.GET, 'status')"));
    }
}
