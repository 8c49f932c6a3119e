// Stand-in for the host's TimeZoneService: declared as a component import only.
package com.atlassian.jira.timezone;

public interface TimeZoneService {
}
