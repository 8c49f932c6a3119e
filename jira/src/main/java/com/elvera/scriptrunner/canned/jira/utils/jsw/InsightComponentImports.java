/*
 * Declares the Insight facades and attribute bean factory that this plugin imports from the host
 * as services, all grouped under one scanner profile. The class has no logic, and its private
 * fields are never read here. The component-import annotations alone decide what gets requested,
 * so a new Insight dependency is added as another annotated field.
 */
package com.elvera.scriptrunner.canned.jira.utils.jsw;

import com.atlassian.plugin.spring.scanner.annotation.Profile;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ConfigureFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.IQLFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectSchemaFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectTypeAttributeFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectTypeFacade;
import com.riadalabs.jira.plugins.insight.services.model.factory.ObjectAttributeBeanFactory;

/**
 * Because every import in this class sits under this profile, none of them is requested unless the
 * profile is active.
 */
@Profile("com.riadalabs.jira.plugins.insight")
class InsightComponentImports {
    @ComponentImport
    private IQLFacade iqlFacade;
    @ComponentImport
    private ObjectFacade objectFacade;
    @ComponentImport
    private ObjectTypeFacade objectTypeFacade;
    @ComponentImport
    private ObjectTypeAttributeFacade objectTypeAttributeFacade;
    @ComponentImport
    private ObjectSchemaFacade objectSchemaFacade;
    @ComponentImport
    private ObjectAttributeBeanFactory objectAttributeBeanFactory;
    @ComponentImport
    private ConfigureFacade configureFacade;
}
