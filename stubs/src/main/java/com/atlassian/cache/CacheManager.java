// Stand-in for the host's CacheManager.
package com.atlassian.cache;

public interface CacheManager {
}
