// Stand-in for the host's Group: a group by name.
package com.atlassian.crowd.embedded.api;

public class Group {
    private final String name;

    public Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
