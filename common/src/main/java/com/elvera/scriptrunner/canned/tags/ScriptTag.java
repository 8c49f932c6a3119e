package com.elvera.scriptrunner.canned.tags;

/**
 * Interface marking an implementing type as a tag used to group scripts.
 */
public interface ScriptTag {
    String getTagName();
}
