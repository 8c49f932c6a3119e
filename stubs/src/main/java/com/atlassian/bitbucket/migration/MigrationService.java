// Stand-in for the host's MigrationService: declared as a component import only.
package com.atlassian.bitbucket.migration;

public interface MigrationService {
}
