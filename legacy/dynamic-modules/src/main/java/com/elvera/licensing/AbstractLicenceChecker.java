/*
 * Chooses which dynamic module descriptor files the plugin registers, based on its licence state,
 * and keeps that choice current as licence events arrive. After Spring sets the bean up, it
 * registers for licence events and applies the licence present at that moment. Each change, expiry
 * or removal event re-runs the same decision and then publishes an SrLicenceChangedEvent carrying
 * the result. The decision always unregisters every dynamic module first, then registers either
 * the product's unlicensed descriptor or the common descriptor with the product config. The
 * outcome is held in a static flag shared by all instances, which isLicensed reads and fills
 * lazily.
 */
package com.elvera.licensing;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.api.LicenseType;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.LicenseError;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;
import com.atlassian.upm.api.license.event.PluginLicenseExpiredEvent;
import com.atlassian.upm.api.license.event.PluginLicenseRemovedEvent;
import com.atlassian.upm.api.util.Option;

import java.lang.management.ManagementFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractLicenceChecker implements LifecycleAware, InitializingBean, DisposableBean, LicenceChecker
{
    private static final Logger log = LoggerFactory.getLogger(AbstractLicenceChecker.class);

    private final PluginLicenseManager pluginLicenseManager;
    private final PluginLicenseEventRegistry pluginLicenseEventRegistry;
    private final EventPublisher eventPublisher;
    private final String pluginKey;
    private final InternalDynamicModulesComponent dynamicModulesComponent;
    private final String productName;

    /**
     * Set once in the constructor from isDevInstance; when false, handleLicenceChanged takes the
     * licensed branch whatever the licence is.
     */
    private boolean requiresLicense;

    public static String MESSAGE_CHANNEL_NAME = "SR_LICENCE_DETECTED";
    /**
     * Null until the first check or event; afterwards isLicensed returns the last decision rather
     * than re-reading the licence. Being static, every instance in this class loader sees the same
     * value.
     */
    private static Boolean IS_LICENSED = null;

    public AbstractLicenceChecker(
            PluginLicenseManager pluginLicenseManager,
            PluginLicenseEventRegistry pluginLicenseEventRegistry,
            final InternalDynamicModulesComponent dynamicModulesComponent,
            final ApplicationProperties applicationProperties,
            final EventPublisher eventPublisher
    )
    {
        this.pluginLicenseManager = pluginLicenseManager;
        this.pluginLicenseEventRegistry = pluginLicenseEventRegistry;
        this.pluginKey = pluginLicenseManager.getPluginKey();
        this.dynamicModulesComponent = dynamicModulesComponent;
        // The lower-cased display name picks the descriptor folder; a display name "Jira" gives
        // plugin-xml/jira/jira.xml and plugin-xml/jira/unlicensed.xml.
        this.productName = applicationProperties.getDisplayName().toLowerCase();
        this.eventPublisher = eventPublisher;
        requiresLicense = doesProductRequireLicensing();
    }

    public void afterPropertiesSet()
    {
        // Registering lets the three handleEvent overloads receive licence events; the call below
        // then applies whatever licence is present now.
        pluginLicenseEventRegistry.register(this);
        handleLicenceChanged(pluginLicenseManager.getLicense());
    }

    public void destroy() throws Exception
    {
        pluginLicenseEventRegistry.unregister(this);
    }

    public void handleEvent(PluginLicenseChangeEvent event)
    {
        handleLicenceChanged(Option.some(event.getLicense()));
        // Published after handleLicenceChanged, so the event carries the flag it just set.
        eventPublisher.publish(new SrLicenceChangedEvent(IS_LICENSED));
    }

    public void handleEvent(PluginLicenseExpiredEvent event)
    {
        handleLicenceChanged(Option.some(event.getLicense()));
        eventPublisher.publish(new SrLicenceChangedEvent(IS_LICENSED));
    }

    public void handleEvent(PluginLicenseRemovedEvent event)
    {
        // A removal carries no licence, so an empty Option makes isValidLicense take its
        // no-licence path.
        handleLicenceChanged(Option.<PluginLicense>none(PluginLicense.class));
        eventPublisher.publish(new SrLicenceChangedEvent(IS_LICENSED));
    }

    protected abstract boolean isDevInstance();

    protected static Boolean isDebug()
    {
        String inputArgs = ManagementFactory.getRuntimeMXBean().getInputArguments().toString();
        // Looks for a JDWP agent or -Xdebug flag among the JVM launch arguments, joined into one
        // string.
        return inputArgs.indexOf("-agentlib:jdwp") > 0 ||
               inputArgs.indexOf("-Xdebug") > 0;
    }

    protected boolean isDevLicence(LicenseType licenseType)
    {
        return licenseType == LicenseType.DEVELOPER
                || licenseType == LicenseType.COMMUNITY
                || licenseType == LicenseType.TESTING;
    }

    private boolean doesProductRequireLicensing()
    {
        return !isDevInstance();
    }

    private void handleLicenceChanged(Option<PluginLicense> maybeLicense)
    {
        // Only an invalid or missing licence combined with requiresLicense disables; on a dev
        // instance the full module set is always registered.
        if (!isValidLicense(maybeLicense) && requiresLicense)
        {
            log.warn("Disabling plugin '" + pluginKey + "'");
            // If the plugin is installed but unlicenced, only register the modules needed to display an
            // unlicenced webwork screen

            dynamicModulesComponent.unregisterAll();
            // Modules left from a licensed state were removed just above, so only the unlicensed
            // screen's modules remain.
            dynamicModulesComponent.register("plugin-xml/" + productName + "/" + "unlicensed.xml");

            IS_LICENSED = false;
        }
        else
        {
            dynamicModulesComponent.unregisterAll();
            // Register the common descriptors first
            dynamicModulesComponent.register("plugin-xml/common.xml", getConfigForCurrentProduct());
            // Boolean.getBoolean reads a JVM system property and is true only when it equals
            // "true", ignoring case; test descriptors are then added.
            if (Boolean.getBoolean("zaldaria.dev.mode"))
            {
                dynamicModulesComponent.register("plugin-xml/test.xml");
            }
            IS_LICENSED = true;
        }
    }

    private String getConfigForCurrentProduct()
    {
        String fileName = productName;
        return "plugin-xml/" + productName + "/" + fileName + ".xml";
    }

    private boolean isValidLicense(Option<PluginLicense> maybeLicense)
    {
        // Option iterates over zero or one licence; the body always returns, so reaching the end
        // means no licence.
        for (PluginLicense license : maybeLicense)
        {
            if (!license.isValid()) {
                // When getError is empty the message shows null.
                log.warn("Invalid license for plugin \"" + pluginKey + "\" (" + license.getError().getOrElse((LicenseError)null) + ")");
                return false;
            }
            else
            {
                log.info("Validated license for plugin '" + pluginKey + "'");
                return true;
            }
        }
        log.warn("No license available for plugin '" + pluginKey + "'");
        return false;
    }

    public boolean validateLicense()
    {
        Option<PluginLicense> license = pluginLicenseManager.getLicense();
        // Re-registers modules as a side effect, and isValidLicense runs again, logging a second
        // time.
        handleLicenceChanged(license);
        return isValidLicense(license);
    }

    public boolean isLicensed()
    {
        if (IS_LICENSED == null) {
            Option<PluginLicense> license = pluginLicenseManager.getLicense();
            // Fills the shared flag without touching registered modules.
            IS_LICENSED = isValidLicense(license);
        }

        return IS_LICENSED;
    }

    public void onStart()
    {
    }

    public void onStop()
    {
    }
}
