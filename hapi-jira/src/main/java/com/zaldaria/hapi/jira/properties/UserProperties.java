/*
 * Builds the entity properties of a user, stored under "UserProperty" and keyed by the user id.
 * The checked form passes EntityProperties a check that lets users write their own properties and
 * administrators anyone's. The OverrideSecurity form passes an empty check. The check runs only on
 * writes, so reads through getJson are not restricted.
 */
package com.zaldaria.hapi.jira.properties;

import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Entity properties of users: a user may edit their own, an administrator anyone's.
 */
@Named
public class UserProperties {
    private final JsonEntityPropertyManager jsonEntityPropertyManager;
    private final GlobalPermissionManager globalPermissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public UserProperties(JsonEntityPropertyManager jsonEntityPropertyManager, GlobalPermissionManager globalPermissionManager,
                          JiraAuthenticationContext authenticationContext) {
        this.jsonEntityPropertyManager = jsonEntityPropertyManager;
        this.globalPermissionManager = globalPermissionManager;
        this.authenticationContext = authenticationContext;
    }

    public EntityProperties getEntityProperties(ApplicationUser user) {
        // The lambda captures the target user and runs the check at each write.
        return new EntityProperties(jsonEntityPropertyManager, "UserProperty", user.getId(), () -> checkCanEdit(user));
    }

    public EntityProperties getEntityPropertiesOverrideSecurity(ApplicationUser user) {
        return new EntityProperties(jsonEntityPropertyManager, "UserProperty", user.getId(), () -> { });
    }

    private void checkCanEdit(ApplicationUser user) {
        ApplicationUser current = authenticationContext.getLoggedInUser();
        // The test is whether the target user equals the logged-in user, so the admin check is
        // reached only for someone else's properties. For example, alice writing her own
        // properties passes at once, while alice writing bob's properties needs the global
        // Administer permission.
        if (!user.equals(current) && !globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, current)) {
            throw new SecurityException(current + " may not edit the properties of " + user);
        }
    }
}
