// Stand-in for the host's RefService: declared as a component import only.
package com.atlassian.bitbucket.repository;

public interface RefService {
}
