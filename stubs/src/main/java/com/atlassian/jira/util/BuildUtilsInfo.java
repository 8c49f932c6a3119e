// Stand-in for the host's BuildUtilsInfo.
package com.atlassian.jira.util;

public interface BuildUtilsInfo {
}
