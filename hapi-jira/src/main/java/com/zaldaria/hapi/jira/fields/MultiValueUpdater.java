/*
 * Adds and removes values in the list that FieldUpdater seeds from the field's current value, so
 * values the closure never names are kept.
 */
package com.zaldaria.hapi.jira.fields;

import java.util.function.Function;

/**
 * Updater of a many-valued field: {@code add 'name'} and {@code remove 'name'}.
 */
public abstract class MultiValueUpdater extends FieldUpdater {

    protected MultiValueUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }

    public void add(String... names) {
        for (String name : names) {
            Object value = resolve(name);
            // An already present value is skipped, so add 'A', 'A' on an empty list leaves one
            // entry.
            if (!getValues().contains(value)) {
                getValues().add(value);
            }
        }
    }

    public void remove(String... names) {
        for (String name : names) {
            // List.remove drops only the first equal entry; a name whose value is absent changes
            // nothing.
            getValues().remove(resolve(name));
        }
    }
}
