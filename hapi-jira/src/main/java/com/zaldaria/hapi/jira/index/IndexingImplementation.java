/*
 * Reindexes one issue through IssueIndexManager; the closure form runs its closure first and then
 * reindexes.
 */
package com.zaldaria.hapi.jira.index;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.index.IssueIndexManager;

import groovy.lang.Closure;

import javax.inject.Inject;
import javax.inject.Named;

import static org.codehaus.groovy.runtime.DefaultGroovyMethods.tap;

/**
 * Serves IssueExtensions.reindex: has the host reindex the issue.
 */
@Named
public class IndexingImplementation {
    private final IssueIndexManager issueIndexManager;

    @Inject
    public IndexingImplementation(IssueIndexManager issueIndexManager) {
        this.issueIndexManager = issueIndexManager;
    }

    public void reindex(Issue issue) {
        issueIndexManager.reIndex(issue);
    }

    public void reindex(Issue issue, Closure<?> specification) {
        // tap runs the closure with a fresh IssueIndexingDelegate as its delegate and then
        // discards it, so an exception in the closure stops the reindex.
        tap(new IssueIndexingDelegate(), specification);
        reindex(issue);
    }
}
