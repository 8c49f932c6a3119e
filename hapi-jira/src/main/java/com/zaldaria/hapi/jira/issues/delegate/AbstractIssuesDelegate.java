package com.zaldaria.hapi.jira.issues.delegate;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.fields.CustomField;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the delegates that update, create or transition an issue: holds the issue and the custom
 * field values that the closure sets, for the operation to apply.
 */
public abstract class AbstractIssuesDelegate {
    private final Issue issue;
    private final Map<CustomField, Object> customFieldValues = new LinkedHashMap<>();

    protected AbstractIssuesDelegate(Issue issue) {
        this.issue = issue;
    }

    public Issue getIssue() {
        return issue;
    }

    public void setCustomFieldValue(CustomField customField, Object value) {
        customFieldValues.put(customField, value);
    }

    public Map<CustomField, Object> getCustomFieldValues() {
        return customFieldValues;
    }
}
