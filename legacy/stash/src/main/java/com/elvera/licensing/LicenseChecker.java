/*
 * Chooses which set of dynamic plugin modules is loaded, from the plugin license state and the
 * host product. The constructor records the lowercased product display name and subscribes to
 * license events only for accepted products. It also works out once whether the host is a Stash
 * dev instance. Each license check, change or removal event, and each call to validateLicense,
 * goes through checkLicense. That method unregisters all dynamic modules, then registers either
 * the unlicensed descriptor or the product descriptor, and dev instances get the product
 * descriptor even without a valid plugin license.
 */
package com.elvera.licensing;

import com.atlassian.event.api.EventListener;
import com.atlassian.extras.api.LicenseType;
import com.atlassian.extras.api.stash.StashLicense;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.component.ComponentLocator;
import com.atlassian.stash.license.LicenseService;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.LicenseError;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;
import com.atlassian.upm.api.license.event.PluginLicenseCheckEvent;
import com.atlassian.upm.api.license.event.PluginLicenseRemovedEvent;
import com.atlassian.upm.api.util.Option;

import java.lang.management.ManagementFactory;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * When App starts this listens for license change events and sets dynamic modules based
 * on license status. Checks depend on the products.
 */
public class LicenseChecker
{
    private static final Logger log = LoggerFactory.getLogger(LicenseChecker.class);
    /**
     * Lowercased display names for which events are handled and a product descriptor is chosen;
     * any other name falls back to the unlicensed descriptor.
     */
    public static final String[] ACCEPTED_PRODUCTS = {
            "stash",
    };
    private final PluginLicenseManager pluginLicenseManager;
    private final String pluginKey;
    private final DynamicModulesComponent dynamicModulesComponent;
    private final String productName;
    /**
     * Set once in the constructor and true only for a Stash dev instance, in which case
     * checkLicense never picks the unlicensed modules.
     */
    private boolean requiresLicense;

    public LicenseChecker(PluginLicenseManager pluginLicenseManager, PluginLicenseEventRegistry pluginLicenseEventRegistry, DynamicModulesComponent dynamicModulesComponent, ApplicationProperties applicationProperties)
    {
        this.pluginLicenseManager = pluginLicenseManager;
        this.pluginKey = pluginLicenseManager.getPluginKey();
        this.dynamicModulesComponent = dynamicModulesComponent;

        // Lowercased so a display name such as "Stash" matches the entries of ACCEPTED_PRODUCTS.
        productName = applicationProperties.getDisplayName().toLowerCase();

        if (Arrays.asList(ACCEPTED_PRODUCTS).contains(productName))
        {
            // For other products no event reaches this object, so modules change only through
            // validateLicense.
            pluginLicenseEventRegistry.register(this);
        }

        requiresLicense = checkProductLicense();
    }

    @EventListener
    public void handleEvent(PluginLicenseCheckEvent checkEvent)
    {
        log.warn("HANDING CHECK EVENT: "+checkEvent);
        checkLicense(checkEvent.getLicense());
    }

    @EventListener
    public void handleEvent(PluginLicenseChangeEvent changeEvent)
    {
        log.warn("HANDING CHANGE EVENT: "+changeEvent);
        // A change event carries a license, so it is wrapped as present; a removal passes an empty
        // Option, which isValidLicense treats as not valid.
        checkLicense(Option.some(changeEvent.getLicense()));
    }

    @EventListener
    public void handleEvent(PluginLicenseRemovedEvent removedEvent)
    {
        log.warn("HANDING REMOVE EVENT: "+removedEvent);
        checkLicense(Option.<PluginLicense>none(PluginLicense.class));
    }

    ////////////////////////////////////// some product specific logic

    /**
     * A Stash instance counts as a dev instance when running in debug mode or when its
     * license is neither COMMERCIAL nor STARTER.
     *
     * @return true if Stash is a Dev/Sandbox installation
     */
    private boolean isStashDevInstance()
    {
        boolean mustInstallLicense = false;
        // Fetches the host license through the component locator; with no host license the
        // instance is not counted as dev.
        StashLicense stashLicense = ((LicenseService)ComponentLocator.getComponent(LicenseService.class)).get();
        if (stashLicense != null)
        {
            LicenseType licenseType = stashLicense.getLicenseType();

            // Debug mode makes the instance count as dev whatever the license type.
            if (isDebug())
            {
                mustInstallLicense = true;
            }
            else if (!licenseType.equals(LicenseType.COMMERCIAL) && !licenseType.equals(LicenseType.STARTER))
            {
                mustInstallLicense = true;
            }
        }
        return mustInstallLicense;
    }

    /**
     * @return true if commandline has been put in debug mode, otherwise false.
     */
    private static Boolean isDebug() {
        // Joins the JVM input arguments into one string, such as "[-Xmx1g, -Xdebug]", and searches
        // it for the debug flags.
        String result = ManagementFactory.getRuntimeMXBean().getInputArguments().toString();
        return result.indexOf("-agentlib:jdwp") > 0 || result.indexOf("-Xdebug") > 0;
    }

    /**
     * @return true for a Stash dev instance, otherwise false
     */
    private boolean checkProductLicense()
    {
        if (productName.equals("stash"))
        {
            return isStashDevInstance();
        }
        else
        {
            return false;
        }
    }

    ////////////////////////////////////////////// End of product specific logic

    private final void checkLicense(Option<PluginLicense> maybeLicense)
    {
        // Example: an invalid license on a commercial Stash gives true && true, so the unlicensed
        // modules are registered; on a dev instance requiresLicense is true and the product
        // modules are registered.
        if (!isValidLicense(maybeLicense) && !requiresLicense)
        {
            log.warn("Disabling plugin '" + pluginKey + "'");
            dynamicModulesComponent.unregisterAll();
            dynamicModulesComponent.register(DynamicModulesConstants.UNLICENSED);
        }
        else
        {
            // Both branches clear the dynamic modules before registering one descriptor.
            dynamicModulesComponent.unregisterAll();
            dynamicModulesComponent.register(getConfigForCurrentProduct());
        }
    }

    private String getConfigForCurrentProduct()
    {
        // For "stash" this yields "plugin-xml/stash.xml", the STASH constant; any other name
        // yields the unlicensed path.
        String productToUse = productName;
        if (!Arrays.asList(ACCEPTED_PRODUCTS).contains(productName))
        {
            productToUse = "unlicensed";
        }

        return "plugin-xml/" + productToUse + ".xml";
    }

    private final boolean isValidLicense(Option<PluginLicense> maybeLicense)
    {
        // Option is iterable: a present license gives one pass that returns from either branch,
        // while an absent one skips the loop and reaches the final false.
        for (PluginLicense license : maybeLicense)
        {
            if (!license.isValid())
            {
                // With no error attached to the invalid license, getOrElse returns null and the
                // message shows "null".
                log.warn("Invalid license for plugin \"" + pluginKey + "\" (" + license.getError().getOrElse((LicenseError) null) + ")");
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
        // Applies the module change first, then checks the same license again for the return
        // value, so its state is logged twice.
        checkLicense(license);
        return isValidLicense(license);
    }
}
