/*
 * Runs one script that reads DEMO-1's sprint and epic, flags and unflags it, and moves DEMO-2 into
 * Sprint 2 under epic DEMO-3, then checks every value read.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class JiraSoftwareExtensionsImplTest {

    @Test
    void readsAndSetsSprintsEpicsAndFlagsAsAScriptDoes() {
        Object answers = new ScriptRunning().run("def story = issueManager.getIssueObject('DEMO-1')\n"
                + "def epic = story.epic\n"
                + "story.flag(); def flagged = story.isFlagged(); story.unflag()\n"
                + "def bug = issueManager.getIssueObject('DEMO-2').update { setSprints('Sprint 2'); setEpic('DEMO-3') }\n"
                + "[story.sprints*.name, epic.key, epic.epicName, flagged, story.isFlagged(), bug.sprints*.name, epic.stories*.key]");
        // The epic lists both stories because stories is read after the update has linked DEMO-2
        // to DEMO-3.
        assertEquals(Arrays.asList(Collections.singletonList("Sprint 1"), "DEMO-3", "Checkout", true, false,
                Collections.singletonList("Sprint 2"), Arrays.asList("DEMO-1", "DEMO-2")), answers);
    }
}
