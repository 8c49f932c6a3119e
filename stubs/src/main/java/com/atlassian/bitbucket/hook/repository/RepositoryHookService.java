// Stand-in for the host's RepositoryHookService.
package com.atlassian.bitbucket.hook.repository;

public interface RepositoryHookService {
}
