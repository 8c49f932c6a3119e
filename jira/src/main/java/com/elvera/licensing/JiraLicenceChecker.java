package com.elvera.licensing;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.license.LicenseService;
import com.atlassian.sal.api.component.ComponentLocator;
import com.atlassian.scheduler.SchedulerService;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.elvera.scriptrunner.runner.PluginInfoProvider;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The plug-in's licence checker on Jira, where a debug run or a Jira with a developer, community
 * or testing licence counts as a dev instance.
 */
@Named
public class JiraLicenceChecker extends AbstractLicenceChecker {
    @Inject
    public JiraLicenceChecker(PluginLicenseManager pluginLicenseManager, PluginLicenseEventRegistry pluginLicenseEventRegistry,
            EventPublisher eventPublisher, PluginInfoProvider pluginInfoProvider, SchedulerService schedulerService) {
        super(pluginLicenseManager, pluginLicenseEventRegistry, eventPublisher, pluginInfoProvider, schedulerService);
    }

    @Override
    protected boolean isDevInstance() {
        // Called from the super constructor, before this class's fields are set, so the host's
        // licence is looked up statically.
        return isDebug() || isDevLicence(ComponentLocator.getComponent(LicenseService.class).get().getLicenseType());
    }
}
