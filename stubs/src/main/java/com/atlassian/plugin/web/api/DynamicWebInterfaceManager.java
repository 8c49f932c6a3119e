// Stand-in for the host's DynamicWebInterfaceManager: declared as a component import only.
package com.atlassian.plugin.web.api;

public interface DynamicWebInterfaceManager {
}
