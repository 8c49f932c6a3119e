// Stand-in for the host's ActionDescriptor: a workflow action, by id and name.
package com.opensymphony.workflow.loader;

public class ActionDescriptor {
    private final int id;
    private final String name;

    public ActionDescriptor(int id, String name) {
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
