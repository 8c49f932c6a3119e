package com.zaldaria.hapi.jira.fields.sprints;

import com.zaldaria.hapi.jira.fields.MultiValueUpdater;

import java.util.function.Function;

/**
 * Updates an issue's sprints: {@code setSprints { add 'Sprint 2'; remove 'Sprint 1' }}.
 */
public class SprintsUpdater extends MultiValueUpdater {

    public SprintsUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }
}
