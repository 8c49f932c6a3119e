// Stand-in for the host's I18nService: declared as a component import only.
package com.atlassian.bitbucket.i18n;

public interface I18nService {
}
