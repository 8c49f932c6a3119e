// Stand-in for the host's BranchModelService.
package com.atlassian.bitbucket.branch.model;

public interface BranchModelService {
}
