package com.zaldaria.scriptrunner.configuration;

/**
 * This is part of the configuration import/export framework.
 * <p>
 * Classes implementing this call can extract configuration from a serializable representation and configure ScriptRunner
 * to match, creating new objects if they do no yet exist and amending existing ones if they do
 *
 * @param <T> The class used to represent the configuration (e.g. FileRunnerConfiguration)
 */
@Deprecated
public interface ConfigurationImporter<T extends ConfigurationRepresentation> {
    /**
     * Applies the given representation to ScriptRunner, creating missing objects and amending
     * existing ones to match.
     */
    void importConfiguration(T configuration);
}
