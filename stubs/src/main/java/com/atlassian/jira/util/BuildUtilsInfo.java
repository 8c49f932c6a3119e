// Stand-in for the host's BuildUtilsInfo: declared as a component import only.
package com.atlassian.jira.util;

public interface BuildUtilsInfo {
}
