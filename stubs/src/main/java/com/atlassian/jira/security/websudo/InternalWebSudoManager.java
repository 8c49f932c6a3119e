// Stand-in for the host's InternalWebSudoManager.
package com.atlassian.jira.security.websudo;

public interface InternalWebSudoManager {
}
