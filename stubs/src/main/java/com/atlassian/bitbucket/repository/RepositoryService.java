// Stand-in for the host's RepositoryService: declared as a component import only.
package com.atlassian.bitbucket.repository;

public interface RepositoryService {
}
