package com.zaldaria.hapi.jira.fields.requesttypes;

import com.zaldaria.hapi.jira.fields.SingleValueUpdater;

import java.util.function.Function;

/**
 * Updates a request's request type by name: {@code setRequestType { set 'Get IT help' }}.
 */
public class RequestTypeUpdater extends SingleValueUpdater {

    public RequestTypeUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }
}
