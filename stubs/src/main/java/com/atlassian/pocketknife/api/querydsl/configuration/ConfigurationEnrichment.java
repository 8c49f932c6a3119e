// Stand-in for the host's ConfigurationEnrichment.
package com.atlassian.pocketknife.api.querydsl.configuration;

public class ConfigurationEnrichment {
}
