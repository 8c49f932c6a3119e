// Stand-in for the host's I18nService.
package com.atlassian.bitbucket.i18n;

public interface I18nService {
}
