// Stand-in for the host's LinkEnricher.
package com.atlassian.bitbucket.rest.enrich;

public interface LinkEnricher {
}
