// Stand-in for the host's TranslatorFactory: declared as a component import only.
package com.awnaba.projectconfigurator.extensionpoints.extensionservices;

public interface TranslatorFactory {
}
