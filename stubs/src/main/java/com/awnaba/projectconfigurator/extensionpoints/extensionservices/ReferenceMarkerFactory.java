// Stand-in for the host's ReferenceMarkerFactory: declared as a component import only.
package com.awnaba.projectconfigurator.extensionpoints.extensionservices;

public interface ReferenceMarkerFactory {
}
