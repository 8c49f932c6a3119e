// Stand-in for the host's JqlOperandResolver: declared as a component import only.
package com.atlassian.jira.jql.operand;

public interface JqlOperandResolver {
}
