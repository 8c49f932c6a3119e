// Stand-in for the host's CssInliner.
package com.atlassian.jira.mail;

public interface CssInliner {
}
