// Stand-in for the host's IdentifierFactory: declared as a component import only.
package com.awnaba.projectconfigurator.extensionpoints.customentities;

public interface IdentifierFactory {
}
