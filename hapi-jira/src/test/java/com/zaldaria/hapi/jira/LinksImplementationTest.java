/*
 * Checks, through scripts against a freshly started host, linking issues by direction name or link
 * type id, listing links from either end, and removing them.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LinksImplementationTest {
    private static final String PRELUDE = "def demo1 = issueManager.getIssueObject('DEMO-1'), demo2 = issueManager.getIssueObject('DEMO-2')\n";

    @Test
    void linksByDirectionNameOrTypeIdAndUnlinks() {
        // Trace: blocks puts DEMO-1 blocks DEMO-2 on demo1's outward side; is blocked by and the
        // type-id link both land inward on demo1 as DEMO-2 blocks DEMO-1 and DEMO-2 relates to
        // DEMO-1; after unlink and delete, demo1's inward and demo2's outward lists are empty.
        Object answers = new ScriptRunning().run(PRELUDE
                + "demo1.link('blocks', demo2)\n"
                + "demo1.link('is blocked by', demo2)\n"
                + "demo2.link(issueLinkTypeManager.issueLinkTypes[1].id, demo1)\n"
                + "def links = [demo1.outwardLinks*.toString(), demo1.getInwardLinks {}*.toString()]\n"
                + "demo1.unlink('is blocked by', demo2)\n"
                + "demo2.outwardLinks.find { it.issueLinkType.name == 'Relates' }.delete()\n"
                + "links + [demo1.inwardLinks*.toString(), demo2.getOutwardLinks {}*.toString()]");
        assertEquals(Arrays.asList(Arrays.asList("DEMO-1 blocks DEMO-2"),
                Arrays.asList("DEMO-2 blocks DEMO-1", "DEMO-2 relates to DEMO-1"), Arrays.asList(), Arrays.asList()), answers);
    }

    @Test
    void countsTheLinksAMutableIssueWillAdd() {
        // Setting issuelinks on modifiedFields counts a not-yet-saved DEMO-2 blocks DEMO-1 in
        // allOutwardLinks, while allInwardLinks shows the stored DEMO-1 blocks DEMO-2.
        Object answers = new ScriptRunning().run(PRELUDE
                + "demo1.link('blocks', demo2)\n"
                + "demo2.modifiedFields.issuelinks = new com.atlassian.jira.issue.fields.IssueLinksSystemField.IssueLinkingValue('blocks', ['DEMO-1'])\n"
                + "[demo2.allOutwardLinks*.toString(), demo2.allInwardLinks*.toString()]");
        assertEquals(Arrays.asList(Arrays.asList("DEMO-2 blocks DEMO-1"), Arrays.asList("DEMO-1 blocks DEMO-2")), answers);
    }

    @Test
    void refusesUnknownLinkTypes() {
        ScriptRunning jira = new ScriptRunning();
        assertEquals("No link type with a direction named duplicates", assertThrows(IllegalArgumentException.class,
                () -> jira.run(PRELUDE + "demo1.link('duplicates', demo2)")).getMessage());
        // An id that names no link type is refused too.
        assertThrows(IllegalArgumentException.class, () -> jira.run(PRELUDE + "demo1.unlink(99L, demo2)"));
    }
}
