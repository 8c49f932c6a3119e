// Stand-in for the host's WebResourceManager.
package com.atlassian.plugin.webresource;

public interface WebResourceManager {
}
