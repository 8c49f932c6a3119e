/*
 * Declares fields marked @ComponentImport so the Atlassian Spring Scanner imports each listed host
 * service into the plugin's Spring context, where other components can inject it. The fields are
 * never read in this class.
 */
package com.elvera.scriptrunner.shared;

import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.user.UserManager;

/**
 * Holds no logic; the annotated fields exist only to carry the annotations the scanner processes.
 */
public class ComponentImports
{
    /**
     * The value sets the bean name this import is registered under, so injection points can ask
     * for it by that name.
     */
    @ComponentImport ("salUserManager")
    private UserManager userManager;

    @ComponentImport
    private com.atlassian.event.api.EventPublisher eventPublisher;

    @ComponentImport
    private com.atlassian.sal.api.ApplicationProperties applicationProperties;

    @ComponentImport
    private com.atlassian.sal.api.features.DarkFeatureManager darkFeatureManager;

    @ComponentImport
    private com.atlassian.plugin.webresource.WebResourceManager webResourceManager;

    @ComponentImport
    private com.atlassian.applinks.api.ApplicationLinkService applicationLinkService;

    @ComponentImport
    private com.atlassian.sal.api.websudo.WebSudoManager webSudoManager;

    /**
     * The licence manager and event registry imported here match the types the licence checker's
     * constructor takes.
     */
    @ComponentImport
    private com.atlassian.upm.api.license.PluginLicenseManager pluginLicenseManager;

    @ComponentImport
    private com.atlassian.plugin.PluginController pluginController;

    @ComponentImport
    private com.atlassian.upm.api.license.PluginLicenseEventRegistry pluginLicenseEventRegistry;

    @ComponentImport
    private com.atlassian.sal.api.auth.LoginUriProvider loginUriProvider;

    @ComponentImport
    private com.atlassian.soy.renderer.SoyTemplateRenderer soyTemplateRenderer;

    @ComponentImport
    private com.atlassian.sal.api.usersettings.UserSettingsService userSettingsService;

    @ComponentImport
    private com.atlassian.sal.api.transaction.TransactionTemplate transactionTemplate;

    @ComponentImport
    private com.atlassian.sal.api.pluginsettings.PluginSettingsFactory pluginSettingsFactory;

    @ComponentImport
    private com.atlassian.sal.api.scheduling.PluginScheduler pluginScheduler;

    @ComponentImport
    private com.atlassian.plugin.PluginAccessor pluginAccessor;

    @ComponentImport
    private com.atlassian.plugin.event.PluginEventManager pluginEventManager;

    @ComponentImport
    private com.atlassian.scheduler.SchedulerService schedulerService;

    @ComponentImport
    private com.atlassian.plugin.webresource.WebResourceIntegration webResourceIntegration;

    @ComponentImport
    private com.atlassian.plugin.web.WebFragmentHelper webFragmentHelper;

    @ComponentImport
    private com.atlassian.cache.CacheManager cacheManager;

    @ComponentImport
    private com.atlassian.plugin.schema.descriptor.DescribedModuleDescriptorFactory describedModuleDescriptorFactory;

    @ComponentImport
    private com.atlassian.sal.api.license.LicenseHandler licenseHandler;

    @ComponentImport
    private com.atlassian.activeobjects.spi.TenantAwareDataSourceProvider applicationDataSourceProvider;

    @ComponentImport
    private com.atlassian.activeobjects.spi.DataSourceProvider dataSourceProvider;

}
