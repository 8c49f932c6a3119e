// Stand-in for the host's ServiceManager.
package com.atlassian.jira.service;

public interface ServiceManager {
}
