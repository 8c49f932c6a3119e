// Stand-in for the host's CustomField.
package com.atlassian.jira.issue.fields;

import com.atlassian.jira.issue.customfields.CustomFieldType;

public class CustomField {
    private final Long idAsLong;
    private final String name;
    private final CustomFieldType customFieldType;

    public CustomField(Long idAsLong, String name) {
        this(idAsLong, name, null);
    }

    public CustomField(Long idAsLong, String name, CustomFieldType customFieldType) {
        this.idAsLong = idAsLong;
        this.name = name;
        this.customFieldType = customFieldType;
    }

    public CustomFieldType getCustomFieldType() {
        return customFieldType;
    }

    public Long getIdAsLong() {
        return idAsLong;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
