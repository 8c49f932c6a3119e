// Stand-in for the host's ProjectTypeKey.
package com.atlassian.jira.project.type;

public enum ProjectTypeKey { BUSINESS, SOFTWARE }
