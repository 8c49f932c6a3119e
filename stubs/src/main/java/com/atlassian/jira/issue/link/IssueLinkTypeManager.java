// Stand-in for the host's IssueLinkTypeManager: the link types, held in memory.
package com.atlassian.jira.issue.link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IssueLinkTypeManager {
    private final List<IssueLinkType> types = new ArrayList<>();

    /**
     * Takes no style, unlike Jira's createIssueLinkType, which also takes one.
     */
    public void createIssueLinkType(String name, String outward, String inward) {
        types.add(new IssueLinkType(10000L + types.size(), name, outward, inward));
    }

    public Collection<IssueLinkType> getIssueLinkTypes() {
        return new ArrayList<>(types);
    }

    public IssueLinkType getIssueLinkType(Long id) {
        return types.stream().filter(type -> type.getId().equals(id)).findFirst().orElse(null);
    }
}
