// Stand-in for the host's JiraBaseUrls.
package com.atlassian.jira.issue.fields.rest.json.beans;

public interface JiraBaseUrls {
}
