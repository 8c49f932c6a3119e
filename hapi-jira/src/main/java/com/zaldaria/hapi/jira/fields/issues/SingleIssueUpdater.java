package com.zaldaria.hapi.jira.fields.issues;

import com.zaldaria.hapi.jira.fields.SingleValueUpdater;

import java.util.function.Function;

/**
 * Updates a field holding one issue, by its key: {@code setEpic { set 'DEMO-3' }}.
 */
public class SingleIssueUpdater extends SingleValueUpdater {

    public SingleIssueUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }
}
