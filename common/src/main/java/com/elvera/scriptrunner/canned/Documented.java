/*
 * Contract for types that supply a help link and grouping tags.
 */
package com.elvera.scriptrunner.canned;

import com.elvera.scriptrunner.canned.docs.DocLink;
import com.elvera.scriptrunner.canned.tags.ScriptTags;

public interface Documented {
    DocLink getHelpUrl();

    ScriptTags getTags();
}
