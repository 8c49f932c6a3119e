/*
 * Reindexes two issues, one plainly and one with an empty closure, and checks that the index
 * manager recorded both keys in that order.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class IndexingImplementationTest {
    @Test
    void reindexesTheIssue() {
        assertEquals(Arrays.asList("DEMO-1", "DEMO-2"), new ScriptRunning().run(
                "issueManager.getIssueObject('DEMO-1').reindex(); issueManager.getIssueObject('DEMO-2').reindex {}; issueIndexManager.reindexed"));
    }
}
