// Stand-in for the host's StatusTypeBean: a status that a status attribute can hold.
package com.riadalabs.jira.plugins.insight.services.model;

public class StatusTypeBean {
    private final int id;
    private final String name;

    public StatusTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
