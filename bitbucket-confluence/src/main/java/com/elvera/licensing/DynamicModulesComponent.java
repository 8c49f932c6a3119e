/*
 * Declares registering modules from paths, a writer or an element, and unregistering them by key
 * or all together.
 */
package com.elvera.licensing;

import com.atlassian.plugin.module.Element;

import java.io.Writer;

public interface DynamicModulesComponent
{

    void register(String... paths);

    void register(Writer writer);

    void register(Element descriptor);

    void unregister(String key);

    void unregisterAll();

}
