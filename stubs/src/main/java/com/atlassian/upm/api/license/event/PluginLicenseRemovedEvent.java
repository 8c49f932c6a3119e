// Stand-in for the host's PluginLicenseRemovedEvent.
package com.atlassian.upm.api.license.event;

public class PluginLicenseRemovedEvent {
}
