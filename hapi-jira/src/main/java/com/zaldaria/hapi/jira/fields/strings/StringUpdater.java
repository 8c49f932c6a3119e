package com.zaldaria.hapi.jira.fields.strings;

import com.zaldaria.hapi.jira.fields.SingleValueUpdater;

import java.util.function.Function;

/**
 * Updates a text field: {@code setEpicName { set 'Checkout' }}.
 */
public class StringUpdater extends SingleValueUpdater {

    public StringUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }
}
