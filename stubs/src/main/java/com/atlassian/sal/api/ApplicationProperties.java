// Stand-in for the host's ApplicationProperties.
package com.atlassian.sal.api;

public class ApplicationProperties {
    private final String platformId;
    private final String version;

    public ApplicationProperties(String platformId, String version) {
        this.platformId = platformId;
        this.version = version;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The URLs here are fixed, whereas the host returns its configured base URL.
     */
    public String getBaseUrl(UrlMode urlMode) {
        return urlMode == UrlMode.RELATIVE ? "/jira" : "http://127.0.0.1:2990/jira";
    }
}
