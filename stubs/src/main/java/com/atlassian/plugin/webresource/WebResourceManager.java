// Stand-in for the host's WebResourceManager: declared as a component import only.
package com.atlassian.plugin.webresource;

public interface WebResourceManager {
}
