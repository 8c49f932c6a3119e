/*
 * Checks DocLink's per-application URLs and its absolute flag.
 */
package com.elvera.scriptrunner.canned.docs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvera.scriptrunner.runner.Application;

import org.junit.jupiter.api.Test;

class DocLinkTest {

    @Test
    void applicationsWithoutAnOverrideUseTheDefaultUrl() {
        // Only JIRA and Bamboo have overrides, so Confluence falls back to the URL given to the
        // Builder.
        DocLink link = new DocLink.Builder("default").forJira("jira").forBamboo("bamboo").build();
        assertEquals("jira", link.getUrl(Application.JIRA));
        assertEquals("bamboo", link.getUrl(Application.Bamboo));
        assertEquals("default", link.getUrl(Application.Confluence));
        // DocLink.of gives the same URL for every application.
        assertEquals("default", DocLink.of("default").getUrl(Application.Bitbucket));
        // Links made by the Builder are not absolute, and those made by DocLink.absolute are.
        assertFalse(link.isAbsolute());
        assertTrue(DocLink.absolute("https://example.com").isAbsolute());
    }
}
