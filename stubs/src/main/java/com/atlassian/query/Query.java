// Stand-in for the host's Query: a parsed JQL query, its clauses as field and value pairs joined by AND.
package com.atlassian.query;

import java.util.List;

public class Query {
    private final String queryString;
    private final List<String[]> clauses;

    public Query(String queryString, List<String[]> clauses) {
        this.queryString = queryString;
        this.clauses = clauses;
    }

    public String getQueryString() {
        return queryString;
    }

    public List<String[]> getClauses() {
        return clauses;
    }

    @Override
    public String toString() {
        return queryString;
    }
}
