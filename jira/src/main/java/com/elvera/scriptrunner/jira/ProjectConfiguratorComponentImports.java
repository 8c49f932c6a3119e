/*
 * Declares three services from another plugin as component imports, so Atlassian's Spring scanner
 * makes them injectable beans in this plugin's context.
 */
package com.elvera.scriptrunner.jira;

import com.atlassian.plugin.spring.scanner.annotation.Profile;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.awnaba.projectconfigurator.extensionpoints.customentities.IdentifierFactory;
import com.awnaba.projectconfigurator.extensionpoints.extensionservices.ReferenceMarkerFactory;
import com.awnaba.projectconfigurator.extensionpoints.extensionservices.TranslatorFactory;

/**
 * These imports are registered only when the pc4j-extensions scanner profile is active.
 */
@Profile("pc4j-extensions")
public class ProjectConfiguratorComponentImports {

    @ComponentImport
    TranslatorFactory translatorFactory;

    @ComponentImport
    IdentifierFactory identifierFactory;

    @ComponentImport
    ReferenceMarkerFactory referenceMarkerFactory;
}
