// Stand-in for the host's LinkEnricher: declared as a component import only.
package com.atlassian.bitbucket.rest.enrich;

public interface LinkEnricher {
}
