// Stand-in for the host's IdentifierFactory.
package com.awnaba.projectconfigurator.extensionpoints.customentities;

public interface IdentifierFactory {
}
