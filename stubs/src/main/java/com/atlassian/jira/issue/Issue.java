// Stand-in for the host's Issue.
package com.atlassian.jira.issue;

public interface Issue {
}
