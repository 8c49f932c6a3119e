// Stand-in for the host's DynamicWebInterfaceManager.
package com.atlassian.plugin.web.api;

public interface DynamicWebInterfaceManager {
}
