// Stand-in for the host's WebSudoManager: declared as a component import only.
package com.atlassian.sal.api.websudo;

public interface WebSudoManager {
}
