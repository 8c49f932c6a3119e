// Stand-in for the host's ReferenceMarkerFactory.
package com.awnaba.projectconfigurator.extensionpoints.extensionservices;

public interface ReferenceMarkerFactory {
}
