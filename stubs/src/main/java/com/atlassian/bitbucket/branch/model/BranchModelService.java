// Stand-in for the host's BranchModelService: declared as a component import only.
package com.atlassian.bitbucket.branch.model;

public interface BranchModelService {
}
