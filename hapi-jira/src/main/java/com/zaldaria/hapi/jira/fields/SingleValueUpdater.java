/*
 * Replaces all of the field's values with a single resolved value.
 */
package com.zaldaria.hapi.jira.fields;

import java.util.function.Function;

/**
 * Updater of a one-valued field: {@code set 'name'}.
 */
public abstract class SingleValueUpdater extends FieldUpdater {

    protected SingleValueUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }

    public void set(String name) {
        Object value = resolve(name);
        // resolve runs before clear, so if resolving throws, the old values stay; from [A, B], set
        // 'C' leaves [C].
        getValues().clear();
        getValues().add(value);
    }
}
