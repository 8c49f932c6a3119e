// Stand-in for the host's SearchRequest: a saved filter's query.
package com.atlassian.jira.issue.search;

import com.atlassian.query.Query;

public class SearchRequest {
    private final Query query;

    public SearchRequest(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }
}
