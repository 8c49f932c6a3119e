/*
 * Gives an ApplicationLink two request helpers, each taking the link as its first argument,
 * fetching the ApplicationLinksImplementation bean and returning whatever that bean's matching
 * executeRequest returns.
 */
package com.zaldaria.hapi.platform.extensions;

import com.zaldaria.hapi.platform.applinks.ApplicationLinksImplementation;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkRequest;
import com.atlassian.sal.api.net.Request;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

public class ApplicationLinkExtensions {

    public static Object executeRequest(ApplicationLink self, Request.MethodType methodType, String url) {
        // The bean is fetched on every call, so the class keeps no state.
        ApplicationLinksImplementation applicationLinksImplementation = StaticBeanAccessor.getBean(ApplicationLinksImplementation.class);
        return applicationLinksImplementation.executeRequest(self, methodType, url);
    }

    public static Object executeRequest(ApplicationLink self, Request.MethodType methodType, String url, @DelegatesTo(ApplicationLinkRequest.class) Closure<?> specification) {
        ApplicationLinksImplementation applicationLinksImplementation = StaticBeanAccessor.getBean(ApplicationLinksImplementation.class);
        return applicationLinksImplementation.executeRequest(self, methodType, url, specification);
    }
}
