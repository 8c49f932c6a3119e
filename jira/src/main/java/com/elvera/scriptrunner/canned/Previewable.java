/*
 * Builds a preview string from a command object.
 */
package com.elvera.scriptrunner.canned;

public interface Previewable<T extends AbstractCommandObject> {
    String getPreview(T commandObject);
}
