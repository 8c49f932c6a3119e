// Stand-in for the host's GroupService: declared as a component import only.
package com.atlassian.jira.bc.group;

public interface GroupService {
}
