// Stand-in for the host's ProjectService.
package com.atlassian.bitbucket.project;

public interface ProjectService {
}
