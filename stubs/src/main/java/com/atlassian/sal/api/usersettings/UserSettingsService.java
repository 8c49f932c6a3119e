// Stand-in for the host's UserSettingsService.
package com.atlassian.sal.api.usersettings;

public interface UserSettingsService {
}
