// Stand-in for the host's RepositoryService.
package com.atlassian.bitbucket.repository;

public interface RepositoryService {
}
