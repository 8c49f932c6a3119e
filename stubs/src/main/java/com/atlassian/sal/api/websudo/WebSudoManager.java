// Stand-in for the host's WebSudoManager.
package com.atlassian.sal.api.websudo;

public interface WebSudoManager {
}
