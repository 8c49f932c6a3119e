// Stand-in for the host's IssueLinkType: a kind of link, with the names of its two directions.
package com.atlassian.jira.issue.link;

public class IssueLinkType {
    private final Long id;
    private final String name;
    private final String outward;
    private final String inward;

    public IssueLinkType(Long id, String name, String outward, String inward) {
        this.id = id;
        this.name = name;
        this.outward = outward;
        this.inward = inward;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOutward() {
        return outward;
    }

    public String getInward() {
        return inward;
    }
}
