// Stand-in for the host's CacheFactory.
package com.atlassian.cache;

public interface CacheFactory {
}
