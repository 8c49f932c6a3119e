/*
 * Gives a help link for a documentation context, plus a set of tags.
 */
package com.elvera.scriptrunner.canned;

import com.elvera.scriptrunner.canned.docs.DocLink;
import com.elvera.scriptrunner.canned.tags.ScriptTags;
import com.elvera.scriptrunner.contexts.DefaultDocumentationContext;
import com.elvera.scriptrunner.contexts.DocumentationContext;

public interface Documented {

    /**
     * Delegates with a new default context, so implementers override only the context-taking form.
     */
    default DocLink getHelpUrl() {
        return getHelpUrl(new DefaultDocumentationContext());
    }

    DocLink getHelpUrl(DocumentationContext documentationContext);

    ScriptTags getTags();
}
