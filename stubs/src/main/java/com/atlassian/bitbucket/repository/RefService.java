// Stand-in for the host's RefService.
package com.atlassian.bitbucket.repository;

public interface RefService {
}
