// Stand-in for the host's ArchivingLicenseCheck.
package com.atlassian.jira.project.archiving;

public interface ArchivingLicenseCheck {
}
