package com.elvera.scriptrunner.ao;

/**
 * The prefix of the plug-in's Active Objects tables.
 */
public interface AOTablePrefixProvider {
    String getAOPrefix();
}
