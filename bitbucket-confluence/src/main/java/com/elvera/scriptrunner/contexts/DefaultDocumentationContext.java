/*
 * Empty context that the no-argument help lookup passes by default.
 */
package com.elvera.scriptrunner.contexts;

public class DefaultDocumentationContext implements DocumentationContext {
}
