package com.zaldaria.scriptrunner.configuration;

/**
 * A part of the configuration import/export framework
 * <p>
 * The term 'feature' is used here to refer to anything that has some representation in ScriptRunner
 * configuration - usually, a database object. It is useful if that representation is visible as a single
 * text field - then it can be inspected, compared with or edited by storage technologies that are not aware
 * of the underlying data class.
 * <p>
 * A feature that is represented by classes implementing this interface is not expected to be included directly
 * in the class used to represent the whole configuration, but rather 0 or more instances of its content will
 * be contained in a field with the name given by {@link Feature#getName()}
 */
public interface ConfigurationRepresentation {
}
