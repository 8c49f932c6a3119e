// Stand-in for the host's ProjectTypeKey.
package com.atlassian.jira.project.type;

public class ProjectTypeKey {
    public static final ProjectTypeKey BUSINESS = new ProjectTypeKey("business");
    public static final ProjectTypeKey SOFTWARE = new ProjectTypeKey("software");

    private final String key;

    public ProjectTypeKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProjectTypeKey && ((ProjectTypeKey) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
