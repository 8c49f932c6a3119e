// Stand-in for the host's IssueLinksSystemField: only the value its screen field holds.
package com.atlassian.jira.issue.fields;

import java.util.Collection;

public class IssueLinksSystemField {
    /** The links entered on a screen: one link direction name and the keys of the issues to link. */
    public static class IssueLinkingValue {
        private final String linkDescription;
        private final Collection<String> linkedIssues;

        public IssueLinkingValue(String linkDescription, Collection<String> linkedIssues) {
            this.linkDescription = linkDescription;
            this.linkedIssues = linkedIssues;
        }

        public String getLinkDescription() {
            return linkDescription;
        }

        public Collection<String> getLinkedIssues() {
            return linkedIssues;
        }
    }
}
