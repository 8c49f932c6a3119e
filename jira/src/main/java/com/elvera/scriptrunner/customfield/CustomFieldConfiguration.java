package com.elvera.scriptrunner.customfield;

/**
 * The configuration of a script custom field.
 */
public interface CustomFieldConfiguration {
}
