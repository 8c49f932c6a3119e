// Stand-in for the host's ProjectService: declared as a component import only.
package com.atlassian.bitbucket.project;

public interface ProjectService {
}
