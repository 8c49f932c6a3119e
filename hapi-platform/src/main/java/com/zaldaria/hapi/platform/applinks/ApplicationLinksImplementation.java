package com.zaldaria.hapi.platform.applinks;

import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkRequest;
import com.atlassian.sal.api.net.Request;

import groovy.lang.Closure;

import javax.inject.Named;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

/**
 * Sends requests to the application at the other end of a link: builds an authenticated request
 * for the link, lets the closure (if any) act on it, executes it and answers the response body.
 */
@Named
public class ApplicationLinksImplementation {

    public Object executeRequest(ApplicationLink link, Request.MethodType methodType, String url) {
        return executeRequest(link, methodType, url, null);
    }

    public Object executeRequest(ApplicationLink link, Request.MethodType methodType, String url, Closure<?> specification) {
        ApplicationLinkRequest request = link.createAuthenticatedRequestFactory().createRequest(methodType, url);
        if (specification != null) {
            DefaultGroovyMethods.with(request, specification);
        }
        return request.execute();
    }
}
