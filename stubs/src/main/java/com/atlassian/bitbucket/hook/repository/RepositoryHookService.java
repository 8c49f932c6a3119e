// Stand-in for the host's RepositoryHookService: declared as a component import only.
package com.atlassian.bitbucket.hook.repository;

public interface RepositoryHookService {
}
