// Stand-in for the host's JsonEntityPropertyManager: declared as a component import only.
package com.atlassian.jira.entity.property;

public interface JsonEntityPropertyManager {
}
