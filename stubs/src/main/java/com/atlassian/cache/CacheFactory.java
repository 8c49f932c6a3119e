// Stand-in for the host's CacheFactory: declared as a component import only.
package com.atlassian.cache;

public interface CacheFactory {
}
