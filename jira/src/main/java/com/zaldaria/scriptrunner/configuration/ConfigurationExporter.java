package com.zaldaria.scriptrunner.configuration;

import java.util.function.Function;
import java.util.function.Predicate;

/**
 * This is part of the configuration import/export framework.
 * <p>
 * Classes implementing this call can extract configuration from ScriptRunner and export it in a format that can be serialized into XML
 *
 * @param <T> The class used to represent the exported configuration (e.g. FileRunnerConfiguration)
 */
@Deprecated
public interface ConfigurationExporter<T extends ConfigurationRepresentation> {
    /**
     * @param fieldFilter A method mapping an instance of the Feature that is being exported to a predicate based on its
     *                    properties. Only those instances for which the predicate returns true should be included.
     * @return A serializable representation of the ScriptRunner configuration
     */
    T exportConfiguration(Function<Feature, Predicate> fieldFilter);
}
