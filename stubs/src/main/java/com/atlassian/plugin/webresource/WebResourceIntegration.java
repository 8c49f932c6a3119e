// Stand-in for the host's WebResourceIntegration: declared as a component import only.
package com.atlassian.plugin.webresource;

public interface WebResourceIntegration {
}
