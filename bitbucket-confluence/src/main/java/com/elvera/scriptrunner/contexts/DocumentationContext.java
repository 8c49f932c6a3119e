package com.elvera.scriptrunner.contexts;

/**
 * Context in which help for a script is displayed.
 */
public interface DocumentationContext {
}
