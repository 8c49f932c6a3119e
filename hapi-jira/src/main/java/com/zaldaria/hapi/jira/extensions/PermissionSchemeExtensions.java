/*
 * Static extension methods on PermissionScheme that read, add, remove and clear permission grants.
 * Every method forwards its arguments to the PermissionSchemesImplementation bean fetched on each
 * call. Grants are picked by a ProjectPermissionKey, and for add, remove and has also by a
 * PermissionHolderType and an optional parameter. Each overload without the parameter passes null
 * in its place.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.schemes.PermissionSchemesImplementation;
import com.atlassian.jira.permission.PermissionGrant;
import com.atlassian.jira.permission.PermissionHolderType;
import com.atlassian.jira.permission.PermissionScheme;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.elvera.spring.StaticBeanAccessor;

import java.util.Collection;

public class PermissionSchemeExtensions {

    /**
     * Returns the grants of the scheme for one permission key, whatever their holder type.
     */
    public static Collection<PermissionGrant> getPermissions(PermissionScheme self, ProjectPermissionKey key) {
        return StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).getPermissions(self, key);
    }

    /**
     * Narrows the result to grants whose holder is of the given type.
     */
    public static Collection<PermissionGrant> getPermissions(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type) {
        return StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).getPermissions(self, key, type);
    }

    /**
     * Removes the grants under the given key, as decided by the implementation.
     */
    public static void clearPermissions(PermissionScheme self, ProjectPermissionKey key) {
        StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).clearPermissions(self, key);
    }

    public static void removePermission(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type) {
        // A null parameter is passed, so removePermission(scheme, key, type) behaves like
        // removePermission(scheme, key, type, null).
        StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).removePermission(self, key, type, null);
    }

    public static void removePermission(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).removePermission(self, key, type, parameter);
    }

    public static void addPermission(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type) {
        // The holder parameter is null, which suits holder types that need no parameter; how null
        // is stored is up to the implementation.
        StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).addPermission(self, key, type, null);
    }

    public static void addPermission(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).addPermission(self, key, type, parameter);
    }

    public static boolean hasPermission(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type) {
        // Same null-parameter form as addPermission, so a grant added with the three-argument
        // overload can be checked with this one.
        return StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).hasPermission(self, key, type, null);
    }

    public static boolean hasPermission(PermissionScheme self, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        return StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).hasPermission(self, key, type, parameter);
    }
}
