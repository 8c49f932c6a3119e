package com.elvera.scriptrunner.fragments;

import com.atlassian.plugin.web.api.descriptors.WebItemProviderModuleDescriptor;
import com.atlassian.plugin.web.api.provider.WebItemProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Plugin-local base type for web item providers; init delegates to the interface default.
 */
abstract class WebItemProviderInitializer implements WebItemProvider {
    /**
     * This override only calls the interface default explicitly, so subclasses inherit init with
     * the default behaviour unchanged.
     */
    @Override
    public void init(@NotNull WebItemProviderModuleDescriptor<WebItemProvider> moduleDescriptor) {
        WebItemProvider.super.init(moduleDescriptor);
    }
}
