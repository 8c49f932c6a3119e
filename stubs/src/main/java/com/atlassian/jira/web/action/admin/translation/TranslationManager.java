// Stand-in for the host's TranslationManager.
package com.atlassian.jira.web.action.admin.translation;

public interface TranslationManager {
}
