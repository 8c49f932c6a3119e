// Stand-in for the host's CustomFieldManager: the custom fields, held in memory.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.issue.fields.CustomField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class CustomFieldManager {
    private final List<CustomField> fields = new ArrayList<>();

    /**
     * This form makes a field with no type, whereas Jira's createCustomField takes the type among
     * its arguments.
     */
    public CustomField createCustomField(String name) {
        return createCustomField(name, null);
    }

    public CustomField createCustomField(String name, CustomFieldType type) {
        CustomField field = new CustomField(10000L + fields.size(), name, type);
        fields.add(field);
        return field;
    }

    public List<CustomField> getCustomFieldObjects() {
        return new ArrayList<>(fields);
    }

    public CustomField getCustomFieldObject(Long id) {
        return fields.stream().filter(field -> field.getIdAsLong().equals(id)).findFirst().orElse(null);
    }

    public Collection<CustomField> getCustomFieldObjectsByName(String name) {
        return fields.stream().filter(field -> field.getName().equals(name)).collect(Collectors.toList());
    }
}
