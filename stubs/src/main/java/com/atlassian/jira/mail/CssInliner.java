// Stand-in for the host's CssInliner: declared as a component import only.
package com.atlassian.jira.mail;

public interface CssInliner {
}
