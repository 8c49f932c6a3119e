// Stand-in for the host's ApplicationLink: a link to another application at a base URL.
package com.atlassian.applinks.api;

import java.net.URI;

public class ApplicationLink {
    private final String name;
    private final URI rpcUrl;
    private final String credentials;

    public ApplicationLink(String name, URI rpcUrl, String credentials) {
        this.name = name;
        this.rpcUrl = rpcUrl;
        this.credentials = credentials;
    }

    public String getName() {
        return name;
    }

    public URI getRpcUrl() {
        return rpcUrl;
    }

    public ApplicationLinkRequestFactory createAuthenticatedRequestFactory() {
        return new ApplicationLinkRequestFactory(rpcUrl, credentials);
    }

    @Override
    public String toString() {
        return name + " (" + rpcUrl + ")";
    }
}
