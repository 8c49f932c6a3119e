// Stand-in for the host's TranslationManager: declared as a component import only.
package com.atlassian.jira.web.action.admin.translation;

public interface TranslationManager {
}
