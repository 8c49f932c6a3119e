/*
 * Empty class with no members or explicit constructor.
 */
package com.elvera.scriptrunner.stc.typecheck.deprecations.TestDeprecations;

public class DeprecatedClassForTesting {
}
