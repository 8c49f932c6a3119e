// Stand-in for the host's RefMatcherProviderRegistry.
package com.atlassian.bitbucket.repository.ref.restriction;

public interface RefMatcherProviderRegistry {
}
