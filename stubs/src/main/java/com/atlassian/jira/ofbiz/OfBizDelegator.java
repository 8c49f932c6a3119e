// Stand-in for the host's OfBizDelegator: declared as a component import only.
package com.atlassian.jira.ofbiz;

public interface OfBizDelegator {
}
