// Stand-in for the host's JqlQueryParser: reads "field = value" clauses joined by AND, over a few issue fields.
package com.atlassian.jira.jql.parser;

import com.atlassian.query.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JqlQueryParser {
    private static final List<String> FIELDS = Arrays.asList("project", "key", "summary", "status", "issuetype", "assignee");
    private static final Pattern CLAUSE = Pattern.compile("\\s*(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^\\s\"]+))\\s*");

    public Query parseQuery(String jql) throws JqlParseException {
        List<String[]> clauses = new ArrayList<>();
        for (String clause : jql.split("(?i)\\s+AND\\s+")) {
            Matcher matcher = CLAUSE.matcher(clause);
            // Jira's parser accepts OR, !=, IN and ORDER BY and leaves unknown fields to
            // validation; this stub rejects them.
            if (!matcher.matches() || !FIELDS.contains(matcher.group(1).toLowerCase())) {
                throw new JqlParseException("Error in the JQL query: cannot read '" + clause.trim() + "'");
            }
            String value = matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            clauses.add(new String[] {matcher.group(1).toLowerCase(), value});
        }
        return new Query(jql, clauses);
    }
}
