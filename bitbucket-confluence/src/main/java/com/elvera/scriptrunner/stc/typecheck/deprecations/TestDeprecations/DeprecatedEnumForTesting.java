/*
 * Enum with two constants and no fields or methods.
 */
package com.elvera.scriptrunner.stc.typecheck.deprecations.TestDeprecations;

public enum DeprecatedEnumForTesting {
    DEPRECATED_ENUM_VALUE_1,
    DEPRECATED_ENUM_VALUE_2
}
