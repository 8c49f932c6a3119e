// Stand-in for the host's WebResourceIntegration.
package com.atlassian.plugin.webresource;

public interface WebResourceIntegration {
}
