/*
 * Empty context type with no state, distinct from the default context.
 */
package com.elvera.scriptrunner.contexts;

public class ListenerDocumentationContext implements DocumentationContext {
}
