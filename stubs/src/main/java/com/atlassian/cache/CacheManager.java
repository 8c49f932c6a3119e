// Stand-in for the host's CacheManager: declared as a component import only.
package com.atlassian.cache;

public interface CacheManager {
}
