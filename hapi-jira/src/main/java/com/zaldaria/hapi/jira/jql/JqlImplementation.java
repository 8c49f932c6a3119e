/*
 * Tests one issue against JQL by adding "AND key = <issue key>" to the query, re-parsing it and
 * counting the hits, so a count above zero means the issue matches. The String and SearchRequest
 * overloads both feed into the Query overload. The plain form counts as the logged-in user and the
 * OverrideSecurity form counts with security overridden. A JQL string that fails to parse surfaces
 * as IllegalArgumentException.
 */
package com.zaldaria.hapi.jira.jql;

import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.search.SearchRequest;
import com.atlassian.jira.jql.parser.JqlParseException;
import com.atlassian.jira.jql.parser.JqlQueryParser;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.query.Query;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves IssueExtensions.matches: an issue matches a query when the query, restricted to the
 * issue's key, finds it. The plain forms search as the logged-in user, so only issues that user
 * may browse are found; the OverrideSecurity forms search all issues.
 */
@Named
public class JqlImplementation {
    private final JiraAuthenticationContext authenticationContext;
    private final JqlQueryParser jqlQueryParser;
    private final SearchService searchService;

    @Inject
    public JqlImplementation(JiraAuthenticationContext authenticationContext, JqlQueryParser jqlQueryParser, SearchService searchService) {
        this.authenticationContext = authenticationContext;
        this.jqlQueryParser = jqlQueryParser;
        this.searchService = searchService;
    }

    public boolean matches(Issue issue, String jql) {
        return matches(issue, parse(jql));
    }

    public boolean matches(Issue issue, Query query) {
        // The restricted query can find at most the one issue, so any count above zero is taken as
        // a match.
        return searchService.searchCount(authenticationContext.getLoggedInUser(), restrict(query, issue)) > 0;
    }

    public boolean matches(Issue issue, SearchRequest searchRequest) {
        return matches(issue, searchRequest.getQuery());
    }

    public boolean matchesOverrideSecurity(Issue issue, String jql) {
        return matchesOverrideSecurity(issue, parse(jql));
    }

    public boolean matchesOverrideSecurity(Issue issue, Query query) {
        // The logged-in user is still passed in, but searchCountOverrideSecurity does not limit
        // the count to what that user may browse.
        return searchService.searchCountOverrideSecurity(authenticationContext.getLoggedInUser(), restrict(query, issue)) > 0;
    }

    public boolean matchesOverrideSecurity(Issue issue, SearchRequest searchRequest) {
        return matchesOverrideSecurity(issue, searchRequest.getQuery());
    }

    /**
     * The query is rebuilt from its text, for example "project = ABC" on issue ABC-12 becomes
     * "project = ABC AND key = ABC-12". That text is parsed again, so the keyed query is always a
     * fresh Query object.
     */
    private Query restrict(Query query, Issue issue) {
        return parse(query.getQueryString() + " AND key = " + issue.getKey());
    }

    private Query parse(String jql) {
        try {
            return jqlQueryParser.parseQuery(jql);
        } catch (JqlParseException e) {
            // The checked JqlParseException is wrapped as unchecked, and the message keeps the
            // offending text and the cause.
            throw new IllegalArgumentException("Invalid JQL: " + jql, e);
        }
    }
}
