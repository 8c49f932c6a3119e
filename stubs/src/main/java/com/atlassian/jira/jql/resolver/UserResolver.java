// Stand-in for the host's UserResolver: declared as a component import only.
package com.atlassian.jira.jql.resolver;

public interface UserResolver {
}
