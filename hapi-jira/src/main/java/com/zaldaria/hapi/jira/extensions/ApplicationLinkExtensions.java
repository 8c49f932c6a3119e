/*
 * Adds request execution to ApplicationLink as static methods whose first parameter is the link
 * itself, and forwards each call, with its method type and URL, to the
 * ApplicationLinksImplementation bean.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.platform.applinks.ApplicationLinksImplementation;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkRequest;
import com.atlassian.sal.api.net.Request;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

/**
 * Extensions methods for ApplicationLink
 * <p>
 * See {@link com.zaldaria.hapi.jira.applinks.ApplicationLinks}
 */
public class ApplicationLinkExtensions {

    /**
     * Plain overload that sends no request customisation.
     */
    @SuppressWarnings("unused")
    public static Object executeRequest(ApplicationLink self, Request.MethodType methodType, String url) {
        // The bean is looked up again on every call rather than held in a field.
        return StaticBeanAccessor.getBean(ApplicationLinksImplementation.class).executeRequest(self, methodType, url);
    }

    /**
     * The closure is passed through unchanged, and its calls resolve against
     * ApplicationLinkRequest.
     */
    @SuppressWarnings("unused")
    public static Object executeRequest(ApplicationLink self, Request.MethodType methodType, String url, @DelegatesTo(ApplicationLinkRequest.class) final Closure<?> specification) {
        return StaticBeanAccessor.getBean(ApplicationLinksImplementation.class).executeRequest(self, methodType, url, specification);
    }

}
