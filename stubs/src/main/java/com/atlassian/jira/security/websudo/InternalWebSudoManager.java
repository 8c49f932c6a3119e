// Stand-in for the host's InternalWebSudoManager: declared as a component import only.
package com.atlassian.jira.security.websudo;

public interface InternalWebSudoManager {
}
