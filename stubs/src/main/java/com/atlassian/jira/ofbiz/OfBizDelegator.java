// Stand-in for the host's OfBizDelegator.
package com.atlassian.jira.ofbiz;

public interface OfBizDelegator {
}
