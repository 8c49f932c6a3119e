/*
 * Lets a Groovy script delete an IssueLink directly, handing it to the LinksImplementation bean,
 * which is looked up on each call.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.links.implementation.LinksImplementation;
import com.atlassian.jira.issue.link.IssueLink;
import com.elvera.spring.StaticBeanAccessor;

public class IssueLinkExtensions {

    public static void delete(final IssueLink self) {
        StaticBeanAccessor.getBean(LinksImplementation.class).delete(self);
    }

}
