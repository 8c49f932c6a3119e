// Stand-in for the host's IssueLink: a link of a type from a source issue to a destination issue.
package com.atlassian.jira.issue.link;

import com.atlassian.jira.issue.Issue;

public class IssueLink {
    private final Long id;
    private final IssueLinkType issueLinkType;
    private final Issue sourceObject;
    private final Issue destinationObject;

    public IssueLink(Long id, IssueLinkType issueLinkType, Issue sourceObject, Issue destinationObject) {
        this.id = id;
        this.issueLinkType = issueLinkType;
        this.sourceObject = sourceObject;
        this.destinationObject = destinationObject;
    }

    public Long getId() {
        return id;
    }

    public IssueLinkType getIssueLinkType() {
        return issueLinkType;
    }

    public Issue getSourceObject() {
        return sourceObject;
    }

    public Issue getDestinationObject() {
        return destinationObject;
    }

    @Override
    public String toString() {
        return sourceObject.getKey() + " " + issueLinkType.getOutward() + " " + destinationObject.getKey();
    }
}
