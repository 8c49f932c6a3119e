package com.zaldaria.hapi.jira.issues.implementation;

import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.fields.CustomField;

/**
 * Finds the host's custom field of a custom field type, as the Service Desk and Jira Software
 * fields are known by their type key.
 */
final class CustomFieldsByType {

    private CustomFieldsByType() {
    }

    static CustomField get(CustomFieldManager customFieldManager, String typeKey) {
        for (CustomField field : customFieldManager.getCustomFieldObjects()) {
            if (field.getCustomFieldType() != null && field.getCustomFieldType().getKey().equals(typeKey)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No custom field of type " + typeKey);
    }
}
