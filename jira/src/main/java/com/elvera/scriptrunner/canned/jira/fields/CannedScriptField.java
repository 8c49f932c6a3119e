/*
 * Declares what a canned script must supply to back a Jira custom field: templates, a field type
 * and searcher chosen from parameters, and field creation and configuration.
 */
package com.elvera.scriptrunner.canned.jira.fields;

import com.atlassian.jira.issue.fields.CustomField;
import com.elvera.scriptrunner.canned.CannedScript;
import com.elvera.scriptrunner.customfield.CustomFieldConfiguration;

import java.util.Map;

import org.ofbiz.core.entity.GenericEntityException;

public interface CannedScriptField extends CannedScript
{

    String getModelTemplate();

    String getCustomTemplate();

    String getCustomFieldType(Map<String, Object> params);

    String getCustomFieldSearcher(Map<String, Object> params);

    void updateCustomFieldConfiguration(CustomFieldConfiguration customFieldConfiguration, Map params);

    /**
     * Callers must handle the OfBiz GenericEntityException this may throw.
     */
    CustomField createCustomField(Map params) throws GenericEntityException;
}
