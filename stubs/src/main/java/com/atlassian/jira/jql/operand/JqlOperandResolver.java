// Stand-in for the host's JqlOperandResolver.
package com.atlassian.jira.jql.operand;

public interface JqlOperandResolver {
}
