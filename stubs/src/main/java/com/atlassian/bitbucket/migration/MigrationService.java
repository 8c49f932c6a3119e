// Stand-in for the host's MigrationService.
package com.atlassian.bitbucket.migration;

public interface MigrationService {
}
