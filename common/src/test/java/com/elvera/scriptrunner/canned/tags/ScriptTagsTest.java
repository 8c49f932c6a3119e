/*
 * Checks how ScriptTags falls back to its default primary and secondary tags for applications that
 * have no tags of their own.
 */
package com.elvera.scriptrunner.canned.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvera.scriptrunner.runner.Application;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ScriptTagsTest {

    /**
     * A minimal ScriptTag whose tag name is the constant's name.
     */
    enum Tag implements ScriptTag {
        ADMIN, ISSUES, LISTENERS;

        public String getTagName() {
            return name();
        }
    }

    @Test
    void applicationsWithoutTagsOfTheirOwnGetTheDefaults() {
        // The defaults are primary ADMIN and secondary ISSUES. Bitbucket and Confluence each set
        // their own primary tag, LISTENERS.
        ScriptTags tags = new ScriptTags.Builder(List.of(Tag.ADMIN), List.of(Tag.ISSUES))
                .bitbucket(Tag.LISTENERS).confluence(Tag.LISTENERS).build();
        // Bitbucket's own primary tag replaces the default, while Bamboo, given nothing, gets
        // ADMIN.
        assertEquals(Set.of(Tag.LISTENERS), tags.getPrimaryTags(Application.Bitbucket));
        assertEquals(Set.of(Tag.ADMIN), tags.getPrimaryTags(Application.Bamboo));
        // Bitbucket was given its own primary tags yet still keeps the default secondary ISSUES,
        // unlike Confluence below.
        assertEquals(Set.of(Tag.ISSUES), tags.getSecondaryTags(Application.Bitbucket));
        // Confluence's primary tags come with an empty secondary set of its own.
        assertEquals(Collections.emptySet(), tags.getSecondaryTags(Application.Confluence));
    }
}
