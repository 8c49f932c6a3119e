/*
 * Makes services of the host application and its platform libraries injectable into the plugin's
 * own Spring components, covering users, events, settings, transactions, scheduling, licensing,
 * web resources, templates, caching, data sources, Crowd and application links. A component
 * receives one of these services by declaring a dependency on the same interface type. Relying on
 * a new host service means adding another annotated field here. Deleting a field stops that
 * service from being imported, so components that inject it would fail to wire.
 */
package com.elvera.scriptrunner.shared;

import com.atlassian.activeobjects.spi.DataSourceProvider;
import com.atlassian.activeobjects.spi.TenantAwareDataSourceProvider;
import com.atlassian.applinks.spi.link.MutatingApplicationLinkService;
import com.atlassian.applinks.spi.util.TypeAccessor;
import com.atlassian.cache.CacheManager;
import com.atlassian.crowd.embedded.api.CrowdService;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.plugin.PluginController;
import com.atlassian.plugin.event.PluginEventManager;
import com.atlassian.plugin.schema.descriptor.DescribedModuleDescriptorFactory;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.plugin.web.WebFragmentHelper;
import com.atlassian.plugin.webresource.WebResourceIntegration;
import com.atlassian.plugin.webresource.WebResourceManager;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.auth.LoginUriProvider;
import com.atlassian.sal.api.features.DarkFeatureManager;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.atlassian.sal.api.scheduling.PluginScheduler;
import com.atlassian.sal.api.transaction.TransactionTemplate;
import com.atlassian.sal.api.user.UserManager;
import com.atlassian.sal.api.usersettings.UserSettingsService;
import com.atlassian.sal.api.web.context.HttpContext;
import com.atlassian.sal.api.websudo.WebSudoManager;
import com.atlassian.scheduler.SchedulerService;
import com.atlassian.soy.renderer.SoyTemplateRenderer;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;

// The fields only declare host components for the Spring scanner to import; they are never read.
@SuppressWarnings("unused")
public class ComponentImports {
    /**
     * The explicit value names this bean salUserManager, so a component that selects it by name
     * must use exactly that string; none of the other imports carries an explicit name.
     */
    @ComponentImport("salUserManager")
    private UserManager userManager;
    @ComponentImport
    private EventPublisher eventPublisher;
    @ComponentImport
    private ApplicationProperties applicationProperties;
    @ComponentImport
    private DarkFeatureManager darkFeatureManager;
    @ComponentImport
    private WebResourceManager webResourceManager;
    @ComponentImport
    private WebSudoManager webSudoManager;
    /**
     * The license manager and the license event registry are imported together, so components can
     * read the plugin license and also react to license changes.
     */
    @ComponentImport
    private PluginLicenseManager pluginLicenseManager;
    @ComponentImport
    private PluginController pluginController;
    @ComponentImport
    private PluginLicenseEventRegistry pluginLicenseEventRegistry;
    @ComponentImport
    private LoginUriProvider loginUriProvider;
    @ComponentImport
    private SoyTemplateRenderer soyTemplateRenderer;
    @ComponentImport
    private UserSettingsService userSettingsService;
    @ComponentImport
    private TransactionTemplate transactionTemplate;
    @ComponentImport
    private PluginSettingsFactory pluginSettingsFactory;
    /**
     * The SAL plugin scheduler and the scheduler service below are both imported, so a component
     * may depend on either scheduling interface.
     */
    @ComponentImport
    private PluginScheduler pluginScheduler;
    @ComponentImport
    private PluginAccessor pluginAccessor;
    @ComponentImport
    private PluginEventManager pluginEventManager;
    @ComponentImport
    private SchedulerService schedulerService;
    @ComponentImport
    private WebResourceIntegration webResourceIntegration;
    @ComponentImport
    private WebFragmentHelper webFragmentHelper;
    @ComponentImport
    private CacheManager cacheManager;
    @ComponentImport
    private DescribedModuleDescriptorFactory describedModuleDescriptorFactory;
    @ComponentImport
    private LicenseHandler licenseHandler;
    /**
     * Imported separately from the DataSourceProvider below; each interface is injected by its own
     * type, so a component requests whichever one it needs.
     */
    @ComponentImport
    private TenantAwareDataSourceProvider applicationDataSourceProvider;
    @ComponentImport
    private DataSourceProvider dataSourceProvider;
    @ComponentImport
    private HttpContext httpContext;
    @ComponentImport
    private CrowdService crowdService;
    /**
     * The mutating variant of the link service is imported, giving components an interface that
     * can change application links as well as read them.
     */
    @ComponentImport
    private MutatingApplicationLinkService mutatingApplicationLinkService;
    @ComponentImport
    private TypeAccessor typeAccessor;
}
