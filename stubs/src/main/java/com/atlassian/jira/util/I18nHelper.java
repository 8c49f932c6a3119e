// Stand-in for the host's I18nHelper: declared as a component import only.
package com.atlassian.jira.util;

public interface I18nHelper {
    interface BeanFactory {
    }
}
