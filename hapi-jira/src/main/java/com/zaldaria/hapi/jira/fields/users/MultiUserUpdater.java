package com.zaldaria.hapi.jira.fields.users;

import com.zaldaria.hapi.jira.fields.MultiValueUpdater;

import java.util.function.Function;

/**
 * Updates a field of users by user name: {@code setRequestParticipants { add 'bob' }}.
 */
public class MultiUserUpdater extends MultiValueUpdater {

    public MultiUserUpdater(Function<String, Object> byName, Object current) {
        super(byName, current);
    }
}
