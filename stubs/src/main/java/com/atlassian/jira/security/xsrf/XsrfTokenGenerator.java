// Stand-in for the host's XsrfTokenGenerator.
package com.atlassian.jira.security.xsrf;

public interface XsrfTokenGenerator {
}
