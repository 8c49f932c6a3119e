// Stand-in for the host's XsrfTokenGenerator: declared as a component import only.
package com.atlassian.jira.security.xsrf;

public interface XsrfTokenGenerator {
}
