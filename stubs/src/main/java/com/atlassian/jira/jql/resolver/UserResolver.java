// Stand-in for the host's UserResolver.
package com.atlassian.jira.jql.resolver;

public interface UserResolver {
}
