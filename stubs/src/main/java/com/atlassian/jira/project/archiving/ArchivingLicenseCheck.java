// Stand-in for the host's ArchivingLicenseCheck: declared as a component import only.
package com.atlassian.jira.project.archiving;

public interface ArchivingLicenseCheck {
}
