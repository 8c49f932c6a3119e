/*
 * Renders a custom field's typed value as HTML in three forms: the full issue view, a text-only
 * form and a column view. Each takes the issue, field and layout item.
 */
package com.elvera.scriptrunner.canned.jira.fields.editable;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.fields.layout.field.FieldLayoutItem;

public interface CustomFieldViewProvider<T> {
    String getViewHtml(Issue issue, CustomField customField, FieldLayoutItem fieldLayoutItem, T value);

    String getTextOnlyHtml(Issue issue, CustomField customField, FieldLayoutItem fieldLayoutItem, T value);

    String getColumnViewHtml(Issue issue, CustomField customField, FieldLayoutItem fieldLayoutItem, T value);
}
