/*
 * Produces a PluginMetadata snapshot each time it is called.
 */
package com.zaldaria.analytic.metadata;

public interface PluginMetadataFactory {
    PluginMetadata create();
}
