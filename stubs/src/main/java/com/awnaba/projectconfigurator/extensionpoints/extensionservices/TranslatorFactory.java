// Stand-in for the host's TranslatorFactory.
package com.awnaba.projectconfigurator.extensionpoints.extensionservices;

public interface TranslatorFactory {
}
