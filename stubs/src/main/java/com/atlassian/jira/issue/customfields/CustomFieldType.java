// Stand-in for the host's CustomFieldType: the kind of a custom field, by its key.
package com.atlassian.jira.issue.customfields;

public class CustomFieldType {
    private final String key;

    public CustomFieldType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
