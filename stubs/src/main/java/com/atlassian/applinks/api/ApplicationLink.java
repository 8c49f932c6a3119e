// Stand-in for the host's ApplicationLink: a link to another application at a base URL, with credentials for it.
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

    public ApplicationLinkRequestFactory createAuthenticatedRequestFactory() {
        return (methodType, url) -> {
            ApplicationLinkRequest request = new ApplicationLinkRequest(methodType, rpcUrl.resolve(url));
            request.addHeader("Authorization", credentials);
            return request;
        };
    }

    @Override
    public String toString() {
        return name + " (" + rpcUrl + ")";
    }
}
