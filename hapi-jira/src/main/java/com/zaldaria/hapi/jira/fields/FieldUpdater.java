package com.zaldaria.hapi.jira.fields;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Base of the updaters that a custom field's closure delegates to: the field's values, starting from
 * those already set, and the host's resolution of a value's name.
 */
public abstract class FieldUpdater {
    private final Function<String, Object> byName;
    private final List<Object> values = new ArrayList<>();

    protected FieldUpdater(Function<String, Object> byName, Object current) {
        this.byName = byName;
        if (current instanceof Collection) {
            values.addAll((Collection<?>) current);
        } else if (current != null) {
            values.add(current);
        }
    }

    protected Object resolve(String name) {
        return byName.apply(name);
    }

    public List<Object> getValues() {
        return values;
    }
}
