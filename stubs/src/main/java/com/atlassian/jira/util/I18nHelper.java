// Stand-in for the host's I18nHelper.
package com.atlassian.jira.util;

public interface I18nHelper {
    interface BeanFactory {
    }
}
