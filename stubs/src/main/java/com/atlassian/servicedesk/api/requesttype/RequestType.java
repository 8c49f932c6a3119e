// Stand-in for the host's RequestType: a kind of request customers raise, as an issue's request type field holds it.
package com.atlassian.servicedesk.api.requesttype;

import com.atlassian.servicedesk.api.request.type.CustomerRequestType;

public class RequestType implements CustomerRequestType {
    private final Integer id;
    private final String name;

    public RequestType(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
