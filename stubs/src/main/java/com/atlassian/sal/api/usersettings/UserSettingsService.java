// Stand-in for the host's UserSettingsService: declared as a component import only.
package com.atlassian.sal.api.usersettings;

public interface UserSettingsService {
}
