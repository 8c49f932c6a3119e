// Stand-in for the host's ServiceManager: declared as a component import only.
package com.atlassian.jira.service;

public interface ServiceManager {
}
