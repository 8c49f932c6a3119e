// Stand-in for the host's Sprint: a board's time box that issues are planned in.
package com.atlassian.greenhopper.service.sprint;

public class Sprint {
    private final Long id;
    private final String name;

    public Sprint(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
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
