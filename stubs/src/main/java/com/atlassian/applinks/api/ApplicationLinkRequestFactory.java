// Stand-in for the host's ApplicationLinkRequestFactory: requests to one linked application.
package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.Request;

import java.net.URI;

public class ApplicationLinkRequestFactory {
    private final URI rpcUrl;
    private final String credentials;

    public ApplicationLinkRequestFactory(URI rpcUrl, String credentials) {
        this.rpcUrl = rpcUrl;
        this.credentials = credentials;
    }

    /** The url is relative to the linked application's base URL. */
    public ApplicationLinkRequest createRequest(Request.MethodType methodType, String url) {
        ApplicationLinkRequest request = new ApplicationLinkRequest(methodType, rpcUrl.resolve(url));
        request.addHeader("Authorization", credentials);
        return request;
    }
}
