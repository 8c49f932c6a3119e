// Stand-in for the host's JqlParseException: JQL the parser cannot read.
package com.atlassian.jira.jql.parser;

public class JqlParseException extends Exception {
    public JqlParseException(String message) {
        super(message);
    }
}
