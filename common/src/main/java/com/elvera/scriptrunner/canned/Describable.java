/*
 * Contract for anything exposing a display name and a description.
 */
package com.elvera.scriptrunner.canned;

public interface Describable {
    String getName();

    String getDescription();
}
