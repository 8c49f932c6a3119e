// Stand-in for the host's JqlQueryParser: declared as a component import only.
package com.atlassian.jira.jql.parser;

public interface JqlQueryParser {
}
