// Stand-in for the host's IssueLinkManager: the links between issues, held in memory.
package com.atlassian.jira.issue.link;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class IssueLinkManager {
    private final List<IssueLink> links = new ArrayList<>();
    private long nextId = 10000;

    /**
     * The user is ignored and no change history is kept, unlike Jira, whose createIssueLink takes
     * ids and records the link in both issues' history.
     */
    public void createIssueLink(Issue source, Issue destination, IssueLinkType type, ApplicationUser user) {
        links.add(new IssueLink(++nextId, type, source, destination));
    }

    public void removeIssueLink(IssueLink issueLink, ApplicationUser user) {
        links.removeIf(link -> link.getId().equals(issueLink.getId()));
    }

    public IssueLink getIssueLink(Long sourceId, Long destinationId, Long linkTypeId) {
        return find(link -> link.getSourceObject().getId().equals(sourceId) && link.getDestinationObject().getId().equals(destinationId)
                && link.getIssueLinkType().getId().equals(linkTypeId)).stream().findFirst().orElse(null);
    }

    public List<IssueLink> getOutwardLinks(Long sourceId) {
        return find(link -> link.getSourceObject().getId().equals(sourceId));
    }

    public List<IssueLink> getInwardLinks(Long destinationId) {
        return find(link -> link.getDestinationObject().getId().equals(destinationId));
    }

    private List<IssueLink> find(Predicate<IssueLink> predicate) {
        return links.stream().filter(predicate).collect(Collectors.toList());
    }
}
