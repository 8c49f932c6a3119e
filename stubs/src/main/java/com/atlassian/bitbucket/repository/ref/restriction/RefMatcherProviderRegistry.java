// Stand-in for the host's RefMatcherProviderRegistry: declared as a component import only.
package com.atlassian.bitbucket.repository.ref.restriction;

public interface RefMatcherProviderRegistry {
}
