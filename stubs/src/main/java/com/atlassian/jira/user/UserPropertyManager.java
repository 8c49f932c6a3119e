// Stand-in for the host's UserPropertyManager: a property set per user.
package com.atlassian.jira.user;

import com.opensymphony.module.propertyset.PropertySet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserPropertyManager {
    private final Map<String, PropertySet> propertySets = new ConcurrentHashMap<>();

    public PropertySet getPropertySet(ApplicationUser user) {
        return propertySets.computeIfAbsent(user.getKey(), key -> new PropertySet());
    }
}
