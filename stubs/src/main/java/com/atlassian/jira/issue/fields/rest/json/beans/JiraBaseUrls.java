// Stand-in for the host's JiraBaseUrls: declared as a component import only.
package com.atlassian.jira.issue.fields.rest.json.beans;

public interface JiraBaseUrls {
}
